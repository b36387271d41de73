/*
 * Represents one inventory item as Gson decodes it from a JSON object. Each field is bound to the
 * snake_case key named in its @SerializedName, and only the item name has a getter.
 */
package app.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InventoryItem implements Serializable {

    public String getInventoryItemName() {
        return inventoryItemName;
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("inventory_item_code")
    @Expose
    private String inventoryItemCode;
    @SerializedName("inventory_item_name")
    @Expose
    private String inventoryItemName;
    @SerializedName("id_uom")
    @Expose
    private Integer idUom;
    @SerializedName("serial_number")
    @Expose
    private String serialNumber;
    @SerializedName("pinalty_price")
    @Expose
    private String pinaltyPrice;
    /**
     * soh is typed Object, so Gson accepts any JSON value here: a number becomes a Double, an
     * object becomes a map, and a missing key leaves null.
     */
    @SerializedName("soh")
    @Expose
    private Object soh;
    @SerializedName("inventory_item_specification")
    @Expose
    private String inventoryItemSpecification;
    @SerializedName("inventory_item_description")
    @Expose
    private Object inventoryItemDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;

}
