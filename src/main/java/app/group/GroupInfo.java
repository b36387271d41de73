/*
 * Holds the group record carried inside a GroupResponse; Gson fills it from JSON, and only the
 * member count and the "id" value have getters.
 */
package app.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupInfo
    {

        @Expose
        @SerializedName("id_group")
        private String idGroup;
        @Expose
        @SerializedName("id_user")
        private Integer idUser;
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("countGroupMember")
        private Integer countGroupMember;
        @Expose
        @SerializedName("route")
        private String route;


        public Integer getMemberCount() {
            return countGroupMember;
        }

        /**
         * Returns the JSON "id" value, not "id_group" or "id_user"; idGroup is a String, while the
         * other ids are Integers.
         */
        public Integer getGroupMemberId() {
            return id;
        }

    }
