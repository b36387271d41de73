package app.hr;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.apps.HumanCloudz.TodoModue;

import app.parameter.ParameterResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TodoCallback implements Callback<ParameterResponse> {
    final DashboardFragment fragment;
    final AlertDialog dialog;

    TodoCallback(DashboardFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ParameterResponse> call, Response<ParameterResponse> response) {
        if (response.isSuccessful()) {
            // Each parameter is checked; if a code appears more than once the last id wins, and a
            // missing code leaves its earlier stored id in place.
            for (int i = 0; i < response.body().getResponses().getParameters().size(); i++) {
                if (response.body().getResponses().getParameters().get(i).getParamCode().equals("TODO")) {
                    int todoId = response.body().getResponses().getParameters().get(i).getId();
                    fragment.todoPrefsEditor.putInt("todo_id_todo", todoId);
                    // commit writes synchronously, so the ids are stored before the next screen
                    // starts.
                    fragment.todoPrefsEditor.commit();
                } else if (response.body().getResponses().getParameters().get(i).getParamCode().equals("DONE")) {
                    int todoId = response.body().getResponses().getParameters().get(i).getId();
                    fragment.todoPrefsEditor.putInt("todo_id_done", todoId);
                    fragment.todoPrefsEditor.commit();
                }
            }
            dialog.dismiss();
            Intent intent = new Intent(fragment.getContext(), TodoModue.class);
            fragment.startActivity(intent);
        } else {
            Toast.makeText(fragment.getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ParameterResponse> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), "Error internet connection, try again", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
