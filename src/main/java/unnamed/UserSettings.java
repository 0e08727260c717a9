package unnamed;

import com.privivel.engine.bean.ui.ProductDownRecordResult;

/** Per-user preferences (Treasure, one file per user id): the product download records. */
public interface UserSettings {
    ProductDownRecordResult getDownloadModel();

    void setDownloadModel(ProductDownRecordResult downloadModel);
}
