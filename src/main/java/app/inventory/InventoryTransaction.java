/*
 * Represents one inventory transaction decoded by Gson. It keeps the raw ids for its type,
 * projects, giver and receiver next to the display names the server sends alongside them. Getters
 * expose only the id, code, date, display names and detail lines; ids, descriptions, pictures,
 * status and data_json have no accessor. Each detail line is a TransactionDetail that in turn
 * embeds its InventoryItem.
 */
package app.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InventoryTransaction {

    public String getGiverName() {
        return giverName;
    }

    public Integer getId() {
        return id;
    }

    public String getInventoryTransactionCode() {
        return inventoryTransactionCode;
    }

    /**
     * The date comes back exactly as the server wrote it, and nothing here parses or checks its
     * format.
     */
    public String getInventoryTransactionDate() {
        return inventoryTransactionDate;
    }

    public String getProjectFromName() {
        return projectFromName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getProjectToName() {
        return projectToName;
    }

    public List<TransactionDetail> getTransactionDetails() {
        return transactionDetails;
    }

    public String getTransactionTypeName() {
        return transactionTypeName;
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("inventory_transaction_code")
    @Expose
    private String inventoryTransactionCode;
    @SerializedName("inventory_transaction_date")
    @Expose
    private String inventoryTransactionDate;
    @SerializedName("id_transaction_type")
    @Expose
    private Integer idTransactionType;
    @SerializedName("id_project_from")
    @Expose
    private Integer idProjectFrom;
    @SerializedName("id_project_to")
    @Expose
    private Integer idProjectTo;
    @SerializedName("id_giver")
    @Expose
    private Integer idGiver;
    @SerializedName("giver_description")
    @Expose
    private String giverDescription;
    /**
     * Object fields such as the pictures and receive_date take any JSON value, and Gson leaves
     * them null when the key is missing or null.
     */
    @SerializedName("giver_picture")
    @Expose
    private Object giverPicture;
    @SerializedName("id_receiver")
    @Expose
    private Integer idReceiver;
    @SerializedName("receiver_description")
    @Expose
    private String receiverDescription;
    @SerializedName("receiver_picture")
    @Expose
    private Object receiverPicture;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("id_inventory_status")
    @Expose
    private Integer idInventoryStatus;
    @SerializedName("receive_date")
    @Expose
    private Object receiveDate;
    @SerializedName("transaction_type_name")
    @Expose
    private String transactionTypeName;
    @SerializedName("giver_name")
    @Expose
    private String giverName;
    @SerializedName("receiver_name")
    @Expose
    private String receiverName;
    @SerializedName("project_from_name")
    @Expose
    private String projectFromName;
    @SerializedName("project_to_name")
    @Expose
    private String projectToName;
    /**
     * Gson needs a JSON string under data_json; an object or array there makes decoding throw
     * instead of being stored.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    /**
     * This stays null rather than an empty list when transaction_details is absent, so callers of
     * getTransactionDetails must check for null before iterating.
     */
    @SerializedName("transaction_details")
    @Expose
    private List<TransactionDetail> transactionDetails = null;

}
