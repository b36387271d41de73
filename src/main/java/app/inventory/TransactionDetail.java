/*
 * Represents one line of an inventory transaction: the quantity given, a description, and the item
 * Gson decodes from the nested inventory_item object.
 */
package app.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionDetail implements Serializable {

    public InventoryItem getInventoryItem() {
        return inventoryItem;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    /**
     * Returns the boxed Integer, which is null when qty_give is missing or null; unboxing that
     * into an int throws.
     */
    public Integer getQtyGive() {
        return qtyGive;
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_inventory_transaction")
    @Expose
    private Integer idInventoryTransaction;
    @SerializedName("id_inventory_item")
    @Expose
    private Integer idInventoryItem;
    @SerializedName("qty_give")
    @Expose
    private Integer qtyGive;
    @SerializedName("qty_receive")
    @Expose
    private Object qtyReceive;
    @SerializedName("inventory_transaction_detail_description")
    @Expose
    private String detailDescription;
    @SerializedName("inventory_item")
    @Expose
    private InventoryItem inventoryItem;

}
