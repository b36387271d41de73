/*
 * Holds one stock ledger row parsed by Gson: an item's opening, incoming, outgoing and closing
 * quantities, together with the employee's id and name and the item's name and code. Instances sit
 * in the data list of StockLedgerPage.
 */
package app.inventory2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockLedgerEntry {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;

    @SerializedName("id_inventory_item")
    @Expose
    private Integer idInventoryItem;

    /**
     * The four quantities are stored as sent and are never reconciled with each other here; a
     * fractional quantity makes Gson throw JsonSyntaxException.
     */
    @SerializedName("qty_begin")
    @Expose
    private Integer qtyBegin;

    @SerializedName("qty_in")
    @Expose
    private Integer qtyIn;

    @SerializedName("qty_out")
    @Expose
    private Integer qtyOut;

    @SerializedName("qty_end")
    @Expose
    private Integer qtyEnd;

    @SerializedName("employee_name")
    @Expose
    private String employeeName;

    @SerializedName("inventory_item_name")
    @Expose
    private String inventoryItemName;

    @SerializedName("inventory_item_code")
    @Expose
    private String inventoryItemCode;

    @SerializedName("data_json")
    @Expose
    private String dataJson;

    public String getInventoryItemCode() {
        return inventoryItemCode;
    }

    public String getInventoryItemName() {
        return inventoryItemName;
    }

    /**
     * Each quantity getter returns the boxed value, which is null when the key was missing, so
     * unboxing it into an int can throw NullPointerException.
     */
    public Integer getQtyBegin() {
        return qtyBegin;
    }

    public Integer getQtyEnd() {
        return qtyEnd;
    }

    public Integer getQtyIn() {
        return qtyIn;
    }

    public Integer getQtyOut() {
        return qtyOut;
    }
}
