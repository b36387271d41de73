/*
 * Binds a paged list of loans to a RecyclerView, with a placeholder row at the end while more
 * pages load. The constructor sets up the default Realm and reads the label record once; loan-card
 * binds, popup menus and dialogs all take their text from it. Each card's menu button opens a
 * popup whose entries depend on the loan's approval status: approval history, a detail dialog
 * filled by a remote query through ItemsCallback, edit through LoanModule.openTab, and delete
 * through DeleteItemCallback2. Tapping the placeholder row switches it back to a spinner and asks
 * the fragment, as RefreshListener, for the next page. parseErrors turns a JSON error body into
 * one message string.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;
import app.hr.loan.Loan;
import app.hr.LoanHistoryFragment;
import com.apps.HumanCloudz.LoanModule;
import com.apps.HumanCloudz.adapter.approval.ApprovalDetailAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter for loan history. View type 0 is a loan card and type 1 is the trailing
 * load-more row. Card labels come from the Realm CloudRecord in labels, with English defaults
 * when a label is null.
 */
public class LoanHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Realm realm;
    /**
     * Read once in the constructor and reused by every bind and popup for the adapter's lifetime.
     */
    CloudRecord labels;
    /**
     * apiToken and apiService are reassigned on each loan-card bind; menu actions use the values
     * from the most recent bind.
     */
    private String apiToken;
    private LoanApi apiService;
    private LoanModule loanModule;

    /**
     * True shows the tap layout on the load-more row and hides its spinner; false does the
     * opposite.
     */
    private boolean progressVisible = false;
    /**
     * True while the last list entry is the placeholder added by showLoadMore; getItemViewType
     * uses it to make the last position type 1.
     */
    private boolean loadingMore = false;
    /**
     * Loans in display order, plus the trailing placeholder while loadingMore is true.
     */
    List<Loan> items = new ArrayList<>();
    Activity activity;
    SharedPreferences prefs;
    /**
     * The fragment passed to the constructor; called when the load-more row is tapped.
     */
    private RefreshListener listener;

    public LoanHistoryAdapter(LoanHistoryFragment f, Activity activity, LoanModule loanModule) {
        this.activity = activity;
        this.listener = f;
        this.loanModule = loanModule;
        // Realm.init has to run before setDefaultConfiguration and getDefaultInstance can be used.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the schema changed, the local Realm file is deleted instead of migrated, so stored
        // records, labels included, are lost.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        // Localized labels are stored in the record with id 1
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        // findFirst returns null when no record with id 1 exists.
        labels = query.findFirst();
    }

    public void showLoadMore() {
        loadingMore = true;
        // The placeholder is an empty Loan; it becomes type 1 only because loadingMore is now true
        // and it sits at the last index.
        addItem(new Loan());
    }

    public void hideLoadMore() {
        loadingMore = false;
        // Removes the last entry, which is expected to be the placeholder; on an empty list
        // get(-1) throws IndexOutOfBoundsException.
        int i = this.items.size() - 1;
        if (this.items.get(i) != null) {
            this.items.remove(i);
            this.notifyItemRemoved(i);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    // Type 1 is the trailing load-more row, type 0 a loan entry
    @Override
    public int getItemViewType(int position) {
        // With 10 entries and loadingMore true, position 9 is type 1 and positions 0 to 8 are type
        // 0.
        return position == items.size() - 1 && loadingMore ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                final LoanHistoryHolder h = (LoanHistoryHolder) holder;
                // Each label uses the localized text from labels and falls back to a fixed
                // English default when that text is null.
                h.loanTypeLabel.setText(labels.Vf() == null ? "Loan Type" : labels.Vf());
                h.amountLabel.setText(labels.Kb() == null ? "Amount" :labels.Kb());
                h.startPeriodLabel.setText(labels.zi() == null ? "Start Period" : labels.zi());
                h.tenorLabel.setText(labels.Wi() == null ? "tenor" : labels.Wi());
                h.installmentLabel.setText(labels.jf() == null ? "Installment" : labels.jf());
                h.approvalStatusLabel.setText(labels.dc() == null ? "Approval Status" : labels.dc());
                h.remainDebtLabel.setText(labels.Nh() == null ? "Remaining Debt" : labels.Nh());

                // No fraction digits, so values are rounded half-even to whole numbers: 12500000
                // shows as "12,500,000" and 1234.5 as "1,234"; the grouping separator follows the
                // default locale.
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                String yourFormattedInstallment = formatter.format(items.get(position).getInstallment());
                String yourFormattedAmount = formatter.format(items.get(position).getAmount());
                String yourFormattedRemainingDebt = formatter.format(items.get(position).getRemainingDebt());

                h.loanTypeText.setText(items.get(position).getLoanTypeName());
                h.amountText.setText(yourFormattedAmount);
                h.periodText.setText(items.get(position).getStartPeriod());
                h.tenorText.setText(items.get(position).getTenor().toString());
                h.installmentText.setText(yourFormattedInstallment);
                h.statusText.setText(items.get(position).getApproveStatusName());
                h.remainDebtText.setText(yourFormattedRemainingDebt);

                // The token is re-read from HCIPref on every bind, so a token changed since the
                // last bind is used.
                prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                apiToken = prefs.getString("api_token", "");
                apiService = LoanApiFactory.create(activity);
                // Every menu action below works on the row's current adapter position.
                h.detailButton.setOnClickListener(v -> {
                    // Read at click time; NO_POSITION means the row is being removed or the list
                    // is being laid out again, so no popup opens.
                    final int pos = h.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PopupMenu popup = new PopupMenu(activity, h.detailButton);
                    MenuInflater inflater = new MenuInflater(activity);
                    inflater.inflate(R.menu.menu_approver_loan, popup.getMenu());
                    MenuItem approval_menu = popup.getMenu().findItem(R.id.menu_approve_approval);
                    MenuItem edit_menu = popup.getMenu().findItem(R.id.menu_approve_edit);
                    MenuItem delete_menu = popup.getMenu().findItem(R.id.menu_approve_delete);
                    MenuItem detail_menu = popup.getMenu().findItem(R.id.menu_loan_detail);
                    approval_menu.setTitle(labels.Vb() == null ? "Approval History" : labels.Vb());
                    edit_menu.setTitle(labels.Vd() == null ? "Edit" : labels.Vd());
                    delete_menu.setTitle(labels.Bd() == null ? "Delete" : labels.Bd());
                    detail_menu.setTitle(labels.Wf() == null ? "Loan View Detail" : labels.Wf());

                    // The detail entry appears only for the exact status text "Approved".
                    if (items.get(pos).getApproveStatusName().equals("Approved")) {
                        detail_menu.setVisible(true);
                    } else {
                        detail_menu.setVisible(false);
                    }

                    // "Pending" shows only approval history; any other status also offers edit and
                    // delete. For example, "Rejected" shows history, edit and delete, and
                    // "Approved" shows all four entries.
                    if (items.get(pos).getApproveStatusName().equals("Pending")) {
                        approval_menu.setVisible(true);
                        edit_menu.setVisible(false);
                        delete_menu.setVisible(false);
                    } else {
                        approval_menu.setVisible(true);
                        edit_menu.setVisible(true);
                        delete_menu.setVisible(true);
                    }

                    popup.setOnMenuItemClickListener((MenuItem item) -> {
                        // Read again when an entry is chosen, because the row may have moved while
                        // the popup was open.
                        final int cur = h.getAdapterPosition();
                        if (cur == RecyclerView.NO_POSITION) {
                            return true;
                        }
                        switch (item.getItemId()) {
                            case R.id.menu_approve_approval:
                                AlertDialog.Builder approveBuilder = new AlertDialog.Builder(activity);
                                approveBuilder.setTitle("Loan Approver");
                                LayoutInflater inflaterApprover = activity.getLayoutInflater();
                                View view = inflaterApprover.inflate(R.layout.dialog_document_approval, null);
                                approveBuilder.setView(view);
                                // The holder's approvalList, layout manager and adapter fields are
                                // replaced each time this dialog opens.
                                Dialog dialog = approveBuilder.create();
                                h.approvalList = (RecyclerView) view.findViewById(R.id.rv_document_approver);
                                h.approvalLayoutManager = new LinearLayoutManager(activity);
                                h.approvalList.setLayoutManager(h.approvalLayoutManager);
                                // The dialog lists the approval records stored on the loan; no
                                // network call is made.
                                h.approverAdapter = new ApprovalDetailAdapter(items.get(cur).getDocumentApprovals(), activity);
                                h.approvalList.setAdapter(h.approverAdapter);
                                dialog.show();
                                break;

                            case R.id.menu_loan_detail:
                                AlertDialog.Builder detailBuilder = new AlertDialog.Builder(activity);
                                detailBuilder.setTitle(labels.Wf() == null ? "Loan View Detail" : labels.Wf());
                                LayoutInflater inflaterDetail = activity.getLayoutInflater();
                                View viewDetail = inflaterDetail.inflate(R.layout.dialog_document_loandetail, null);
                                detailBuilder.setView(viewDetail);
                                Dialog dialogDetail = detailBuilder.create();
                                h.detailList = (RecyclerView) viewDetail.findViewById(R.id.rvDocumentLoanDetail);
                                h.noDetailText = (TextView) viewDetail.findViewById(R.id.lang_no_detail_loan);
                                // Hidden until ItemsCallback, which receives this adapter, the
                                // holder and the dialog, handles the response.
                                h.noDetailText.setVisibility(View.GONE);
                                h.approvalLayoutManager = new LinearLayoutManager(activity);
                                h.detailList.setLayoutManager(h.approvalLayoutManager);
                                // The loan id is the last argument; the dialog is shown straight
                                // away while the request is still in flight.
                                apiService.getListFiltered(
                                        "GET", apiToken, "1",
                                        "loan_type.param_name, start_period, loan_description, current_approver.employee_name, approve_status.param_name",
                                        "","loan.created_at", "desc",
                                        items.get(cur).getLoanId().toString())
                                        .enqueue(new ItemsCallback(this, h, dialogDetail));
                                dialogDetail.show();
                                break;

                            case R.id.menu_approve_edit:
                                String strDateEdit = "";
                                // Converts the stored "yyyy-MM" start period to "MMM yyyy", with a
                                // month abbreviation in the default locale; on a parse failure
                                // strDateEdit stays empty and the edit tab still opens.
                                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM");
                                SimpleDateFormat displayFormat = new SimpleDateFormat("MMM yyyy");
                                try {
                                    strDateEdit = displayFormat.format(s.parse(items.get(cur).getStartPeriod()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Amount and installment are passed already formatted with
                                // grouping separators, as display text rather than raw numbers.
                                loanModule.openTab(0,items.get(cur).getLoanId().toString(),items.get(cur).getLoanTypeName(),formatter.format(items.get(cur).getAmount()),strDateEdit,items.get(cur).getTenor().toString(),formatter.format(items.get(cur).getInstallment()),items.get(cur).getLoanDescription());
                                break;

                            case R.id.menu_approve_delete:
                                // DeleteItemCallback2 receives the position at the time of the click,
                                // not the row's position when the response arrives.
                                apiService.delete(apiToken, "DELETE", items.get(cur).getLoanId().toString())
                                        .enqueue(new DeleteItemCallback2(this, cur));
                                break;
                        }
                        return true;
                    });
                    popup.show();
                });

                break;
            case 1:
                LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
                // The load-more row has no click handling here; its holder handles taps on the tap
                // layout.
                if (progressVisible) {
                    loadMoreHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreHolder.progressBar.setVisibility(View.VISIBLE);
                }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rowView;
        switch (viewType) {
            case 0:
                rowView = inflater.inflate(R.layout.card_history_loan, parent, false);
                holder = new LoanHistoryHolder(rowView);
                break;

            case 1:
                rowView = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new LoadMoreHolder(rowView);
                break;
        }
        // Returns null for any viewType other than 0 or 1; getItemViewType only produces those
        // two.
        return holder;
    }

    public void addItem(Loan s) {
        // Appended after the current last entry, including a load-more placeholder if one is
        // present.
        items.add(s);
        this.notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<Loan> items) {
        for (Loan item : items) {
            // Fires one insert notification per loan, so 20 loans give 20 separate notifications.
            addItem(item);
        }
    }

    public void reset() {

    }

    public Loan getItemAt(int pos) {
        // pos is one-based: getItemAt(1) returns the first entry and getItemAt(0) throws.
        return items.get(pos - 1);
    }


    public void setProgressVisible(boolean visible, String message) {
        progressVisible = visible;
        // Rebinds only the last row, which is where the load-more placeholder sits.
        notifyItemChanged(items.size() - 1);
    }

    /**
     * Text is appended to a builder local to each call, so results do not carry over between
     * calls. On invalid JSON only a stack trace is printed and the text gathered so far is returned.
     */
    public String parseErrors(String body) {
        StringBuilder errorMessages = new StringBuilder();
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper=new ObjectMapper(factory);
        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(body);
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
                if (field.getKey().equals("message")) {
                    // toString keeps JSON quoting, so {"message":"Invalid"} adds "Invalid" with
                    // its quote marks; fields are appended in the order they appear in the body,
                    // and a non-object root gives no fields and an empty result.
                    errorMessages.append(field.getValue().toString());
                }
                if (field.getKey().equals("invalid_fields")) {
                    // The whole invalid_fields JSON is appended.
                    errorMessages.append(field.getValue());
                }
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return errorMessages.toString();


    }


    private class LoadMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        LoadMoreHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.linearLayout_tap) {
                // Switches the row back to the spinner before the fragment starts loading the next
                // page.
                setProgressVisible(false, null);
                listener.onRefresh();
            }
        }
    }

    /**
     * Views of one loan card; the dialog list and adapter fields are set only when the matching
     * popup entry is chosen.
     */
    class LoanHistoryHolder extends RecyclerView.ViewHolder {
        TextView loanTypeText;
        TextView amountText;
        TextView periodText;
        TextView tenorText;
        TextView installmentText;
        TextView statusText;
        TextView remainDebtText;
        TextView noDetailText;

        TextView loanTypeLabel;
        TextView amountLabel;
        TextView startPeriodLabel;
        TextView tenorLabel;
        TextView installmentLabel;
        TextView approvalStatusLabel;
        TextView remainDebtLabel;

        ImageButton detailButton;
        ApprovalDetailAdapter approverAdapter;
        LoanDetailAdapter detailAdapter;
        LinearLayoutManager approvalLayoutManager;
        RecyclerView approvalList;
        RecyclerView detailList;

        LoanHistoryHolder(View view) {
            super(view);
            loanTypeText = (TextView) view.findViewById(R.id.tv_history_loan_type);
            amountText = (TextView) view.findViewById(R.id.tv_history_loan_amount);
            periodText = (TextView) view.findViewById(R.id.tv_history_loan_period);
            tenorText = (TextView) view.findViewById(R.id.tv_history_loan_tenor);
            installmentText = (TextView) view.findViewById(R.id.tv_history_loan_installment);
            statusText = (TextView) view.findViewById(R.id.tv_history_loan_status);
            remainDebtText = (TextView) view.findViewById(R.id.tv_remain_debt);
            detailButton = (ImageButton) view.findViewById(R.id.btn_detail_history_loan);

            loanTypeLabel = (TextView) view.findViewById(R.id.lang_loan_type);
            amountLabel = (TextView) view.findViewById(R.id.lang_amount);
            startPeriodLabel = (TextView) view.findViewById(R.id.lang_start_period);
            tenorLabel = (TextView) view.findViewById(R.id.lang_tenor);
            installmentLabel = (TextView) view.findViewById(R.id.lang_installment);
            approvalStatusLabel = (TextView) view.findViewById(R.id.lang_approval_status);
            remainDebtLabel = (TextView) view.findViewById(R.id.lang_remain_debt);
        }


    }

}
