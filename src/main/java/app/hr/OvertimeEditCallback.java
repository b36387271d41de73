/*
 * Handles the server's reply to a submitted edit on a loan form fragment, always dismissing its
 * progress dialog. On success it clears the amount, tenor, interest, installment and description
 * inputs. It also resets the submit button to the stored label, or "Submit", and leaves edit mode.
 * A 422 reply is reported as a taken period date, and other replies and network failures each get
 * their own toast.
 */
package app.hr;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OvertimeEditCallback implements Callback<ResponseBody> {
    final LoanFormFragment loanFormFragment;

    OvertimeEditCallback(LoanFormFragment loanFormFragment) {
        this.loanFormFragment = loanFormFragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            Toast.makeText(loanFormFragment.getActivity(),"Data has been Edited",Toast.LENGTH_SHORT).show();
            loanFormFragment.amountInput.setText("");
            loanFormFragment.tenorInput.setText("");
            loanFormFragment.interestInput.setText("");
            loanFormFragment.installmentInput.setText("");
            loanFormFragment.descriptionInput.setText("");
            loanFormFragment.submitButton.setText(loanFormFragment.labels.getSubmitLabel() == null ? "Submit":loanFormFragment.labels.getSubmitLabel());
            loanFormFragment.editMode = false;
            loanFormFragment.progressDialog.dismiss();
        }else if(response.code()==422){
            Toast.makeText(loanFormFragment.getActivity(),"Periode date has been taken",Toast.LENGTH_SHORT).show();
            loanFormFragment.progressDialog.dismiss();
        }
        else{
            Toast.makeText(loanFormFragment.getActivity(),"Something Wrong",Toast.LENGTH_SHORT).show();
            loanFormFragment.progressDialog.dismiss();

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(loanFormFragment.getActivity(),"No internet access",Toast.LENGTH_SHORT).show();
        loanFormFragment.progressDialog.dismiss();
    }
}
