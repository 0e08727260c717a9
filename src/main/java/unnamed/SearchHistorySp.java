package unnamed;

import com.privivel.engine.bean.ui.SearchCompanyModel;
import com.privivel.engine.bean.ui.SearchHistoryModel;

/** Search preferences (Treasure): the catalogue search history and the known brand names. */
public interface SearchHistorySp {
    SearchHistoryModel getHistoryModel();

    void setHistoryModel(SearchHistoryModel historyModel);

    SearchCompanyModel getSearchCompanyModel();

    void setSearchCompanyModel(SearchCompanyModel searchCompanyModel);
}
