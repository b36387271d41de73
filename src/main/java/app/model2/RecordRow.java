/*
 * Holds one flat row of string and int values, built by one of three constructors. No setters are
 * declared, so the contents stay fixed after construction. The long constructor fills each field
 * from the parameter of the same name. The 24-argument and 4-argument constructors store their
 * arguments in generic fields with different names, so what a getter returns depends on which
 * constructor built the row. Any field a constructor does not set stays null, or 0 for ints.
 */
package app.model2;

public class RecordRow {

    private String code;
    private String name;
    private String typeCode;
    /**
     * The 24-argument constructor stores its description argument in title, not here, so this
     * stays null for rows it builds.
     */
    private String description;
    private String valueText;
    private String group;
    private String dateValue;
    /**
     * Receives dateFrom from the long constructor, documentState from the 24-argument one, and
     * start_time from the 4-argument one.
     */
    private String dateFrom;
    private String dateTo;
    private String charValue;
    private String label;

    private String active;
    /**
     * The two shorter constructors store their string rowId here, while the int rowId field stays
     * 0.
     */
    private String sortOrder;
    private String note;
    private String phone;
    private String fax;
    private String remark;
    private String shortName;
    private String tag;
    private String url;
    private String imagePath;
    private String extraInfo;
    private String extraTwo;
    
    /**
     * Set only by the long constructor; rows built by the other two constructors report 0.
     */
    private int rowId;

    /**
     * level, sortOrder, note and dateFrom are the only fields that all three constructors set.
     */
    private int level;
    private int itemCount;
    private int pageSize;
    private int pageIndex;
    private String summary;
    private String flag;
    private String zone;
    /**
     * Filled by the long constructor and from date_from in the 24-argument one; the 4-argument
     * constructor puts its start time in dateFrom instead.
     */
    private String startTime;
    /**
     * Set only by the long constructor; the 24-argument constructor's endTime argument is stored
     * in position.
     */
    private String endTime;
    private String region;

    private String title;
    private String subtitle;
    private String keyword;
    private String category;

    private String status;
    private String priority;
    private String owner;
    private String creator;
    private String modifier;
    private String reviewer;
    private String approver;
    private String department;
    private String position;

    /**
     * Set by the first two constructors; the 4-argument one leaves it 0.
     */
    private int totalCount;

    private String role;
    private String grade;
    private String level2;
    private String type2;
    private String scope;
    private String mode;

    private String version;
    private String revision;
    private String state;
    private String channel;
    private String audit;

    private String sourceId;
    private String sourceType;
    private String target;
    private String targetType;

    private String note2;
    private String reference;


    // unusedText and unusedNumber are accepted but not stored
    public RecordRow(int level, int rowId, String code, String name, String typeCode,
            int itemCount,
            String description, String valueText, String group, String dateValue, String dateFrom,
            String dateTo,
            String charValue, String label, String active, String sortOrder, String note, String phone,
            String fax,
            int pageSize, String remark, String shortName, String tag, int pageIndex,
            String url,
            String imagePath, String extraInfo, String extraTwo, String summary, String unusedText,
            String flag,
            int unusedNumber, String zone, String startTime, String endTime, String region,
            String title,
            String subtitle, String keyword, String category, String status, String priority,
            String owner,
            String creator, String modifier, String reviewer, String approver, String department,
            String position,
            int totalCount, String role, String grade, String level2, String type2,
            String scope, String mode, String version, String revision, String state,
            String channel,
            String audit, String sourceId, String sourceType, String target, String targetType,
            String note2, String reference) {

        // Each parameter is assigned by name, but callers must pass arguments in signature order.
        // That order puts level before rowId and mixes pageSize, pageIndex and totalCount among
        // the strings, so swapping two adjacent String arguments still compiles but stores values
        // in the wrong fields.
        this.rowId = rowId;
        this.code = code;
        this.name = name;
        this.typeCode = typeCode;
        this.description = description;
        this.valueText = valueText;
        this.group = group;
        this.dateValue = dateValue;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.charValue = charValue;
        this.label = label;
        this.active = active;
        this.sortOrder = sortOrder;
        this.note = note;
        this.phone = phone;
        this.fax = fax;
        this.remark = remark;
        this.shortName = shortName;
        this.tag = tag;
        this.url = url;
        this.imagePath = imagePath;
        this.extraInfo = extraInfo;
        this.extraTwo = extraTwo;
        this.level = level;
        this.itemCount = itemCount;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.summary = summary;
        this.flag = flag;
        this.zone = zone;
        this.startTime = startTime;
        this.endTime = endTime;
        this.region = region;
        this.title = title;
        this.subtitle = subtitle;
        this.keyword = keyword;
        this.category = category;
        this.status = status;
        this.priority = priority;
        this.owner = owner;
        this.creator = creator;
        this.modifier = modifier;
        this.reviewer = reviewer;
        this.approver = approver;
        this.department = department;
        this.position = position;
        this.totalCount = totalCount;
        this.role = role;
        this.grade = grade;
        this.level2 = level2;
        this.type2 = type2;
        this.scope = scope;
        this.mode = mode;
        this.version = version;
        this.revision = revision;
        this.state = state;
        this.channel = channel;
        this.audit = audit;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.target = target;
        this.targetType = targetType;
        this.note2 = note2;
        this.reference = reference;
    }

    /**
     * Stores each argument in a differently named generic field: groupTitle in category, zip in
     * zone, titleName in keyword, description in title, flow in subtitle, endTime in position and
     * documentState in dateFrom. Callers therefore read the description back with getTitle, while
     * getDescription and getEndTime return null for these rows.
     */
    public RecordRow(int level, String rowId, String url, String groupTitle, String status, String zip,
            String titleName, String date_from, String date_to, String contactPhone, String priority,
            String specMax, String routingText, String routeState, String authUserCode, String limitMax,
            String description, String flow, String user, String mtoHeadId,
            String notes, String endTime, String documentState,
            int totalCount) {
        this.level = level;
        // The string rowId goes into sortOrder; the int rowId field is left at 0.
        this.sortOrder = rowId;
        this.url = url;
        this.category = groupTitle;
        this.status = status;
        this.zone = zip;
        this.keyword = titleName;
        // date_from goes into startTime but date_to goes into dateTo, so the two ends of the range
        // are read with getStartTime and getDateTo.
        this.startTime = date_from;
        this.dateTo = date_to;
        this.label = contactPhone;
        this.priority = priority;
        this.region = specMax;
        this.approver = routingText;
        this.department = routeState;
        this.owner = authUserCode;
        this.creator = limitMax;
        this.title = description;
        this.subtitle = flow;
        this.modifier = user;
        this.reviewer = mtoHeadId;
        this.note = notes;
        // The endTime argument is stored in position, not in endTime.
        this.position = endTime;
        this.dateFrom = documentState;
        this.totalCount = totalCount;
    }

    /**
     * Example: new RecordRow(2, "7", "08:30", "x") gives getLevel 2, getSortOrder "7", getDateFrom
     * "08:30" and getNote "x". getRowId and getTotalCount return 0, and getStartTime returns null.
     */
    public RecordRow(int level, String rowId, String start_time, String note) {
        this.dateFrom = start_time;
        this.sortOrder = rowId;
        this.note = note;
        this.level = level;

    }

    /**
     * Returns 0 unless the long constructor built the row.
     */
    public int getRowId() {
        return rowId;
    }

    /**
     * Null for rows from the 4-argument constructor, whose start time is read with getDateFrom.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getUrl() {
        return url;
    }

    public String getCharValue() {
        return charValue;
    }

    public String getFlag() {
        return flag;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getMode() {
        return mode;
    }

    public int getLevel() {
        return level;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRegion() {
        return region;
    }

    /**
     * For rows from the 24-argument constructor, this returns its groupTitle argument.
     */
    public String getCategory() {
        return category;
    }

    public String getSummary() {
        return summary;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Holds the rowId string for rows from the two shorter constructors.
     */
    public String getSortOrder() {
        return sortOrder;
    }

    /**
     * For rows from the 24-argument constructor, this returns its endTime argument.
     */
    public String getPosition() {
        return position;
    }

    public String getType2() {
        return type2;
    }

    public String getModifier() {
        return modifier;
    }

    public String getDateValue() {
        return dateValue;
    }

    public String getLabel() {
        return label;
    }

    public String getAudit() {
        return audit;
    }

    public String getNote2() {
        return note2;
    }

    /**
     * For rows from the 24-argument constructor, this returns its description argument.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Depends on the constructor: it returns dateFrom, documentState or start_time.
     */
    public String getDateFrom() {
        return dateFrom;
    }

    public String getStatus() {
        return status;
    }

    public String getReference() {
        return reference;
    }

    public String getTag() {
        return tag;
    }

    public String getExtraTwo() {
        return extraTwo;
    }

    public String getShortName() {
        return shortName;
    }

    public String getGrade() {
        return grade;
    }

    public String getVersion() {
        return version;
    }

    public String getRole() {
        return role;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * For rows from the 24-argument constructor, this returns its titleName argument.
     */
    public String getKeyword() {
        return keyword;
    }

    public String getChannel() {
        return channel;
    }

    public String getLevel2() {
        return level2;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getCreator() {
        return creator;
    }

    public String getDepartment() {
        return department;
    }

    public String getOwner() {
        return owner;
    }

    public String getZone() {
        return zone;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getScope() {
        return scope;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRevision() {
        return revision;
    }

    public String getActive() {
        return active;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getRemark() {
        return remark;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getValueText() {
        return valueText;
    }

    public String getCode() {
        return code;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getState() {
        return state;
    }

    public String getTarget() {
        return target;
    }

    public String getApprover() {
        return approver;
    }

    public String getNote() {
        return note;
    }

    public String getPriority() {
        return priority;
    }

}
