/*
 * Fills UsersAdapter from apiService.getUser. The add button sets ProfilesViewModel.selectionMode
 * to true, which shows the new-profile form. The image picked for the avatar returns through
 * onActivityResult. There createProfile runs first, and its result's id feeds uploadProfileAvatar
 * through flatMap. On success a row is appended, and the form is cleared and closed. Every
 * subscription goes into disposables, which onDestroy disposes.
 */
package com.jaltaria.ui.users;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.jaltaria.R;
import com.jaltaria.databinding.ActivityUserProfilesBinding;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import app.listeners.ActivityClickListener;
import app.model.BaseResponse;
import app.network.ApiService;
import app.ui.listeners.ClickHandler;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * The account's profiles, as the server lists them. "Add" opens the new-profile form; once a name
 * is typed the avatar is picked from the gallery (ActivityClickListener kind 10), the profile is
 * created on the content server and the avatar uploaded for it.
 */
public class UserProfiles extends AppCompatActivity {

    @Inject
    public ApiService apiService;

    public ActivityUserProfilesBinding binding;
    public ProfilesViewModel viewModel;

    /**
     * Rows live only in memory and are rebuilt from the server's list each time onCreate runs.
     */
    private final UsersAdapter adapter = new UsersAdapter();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profiles);
        binding.profilesList.setLayoutManager(new LinearLayoutManager(this));
        binding.profilesList.setAdapter(adapter);
        // No factory is passed, so the default one builds ProfilesViewModel through its
        // no-argument constructor. Because selectionMode lives in the view model, the form's open
        // state outlives a configuration change.
        viewModel = new ViewModelProvider(this).get(ProfilesViewModel.class);
        // Boolean.TRUE.equals treats a null value as closed.
        viewModel.selectionMode.observe(this, adding ->
                binding.newProfileForm.setVisibility(Boolean.TRUE.equals(adding) ? View.VISIBLE : View.GONE));
        binding.addProfileButton.setOnClickListener(v -> viewModel.selectionMode.setValue(true));
        binding.avatarButton.setOnClickListener(new ActivityClickListener(this, 10));
        binding.cancelButton.setOnClickListener(new ClickHandler(this, 5));
        disposables.add(apiService.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    for (BaseResponse.Profile profile : user.getProfiles()) {
                        // A profile without an avatar gets a null Uri rather than parsing null.
                        adapter.add(profile.getName(), profile.getAvatar() == null ? null : Uri.parse(profile.getAvatar()));
                    }
                }, error -> Toast.makeText(this, R.string.connexion_error, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted ImagePicker result with data goes on. A cancel, another request code or
        // a missing intent leaves everything as it was.
        if (requestCode != ImagePicker.REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri avatar = data.getData();
        EditText nameInput = binding.nameInputLayout.getEditText();
        // The name is trimmed. A missing EditText yields an empty string, and that empty string is
        // what gets sent.
        String name = nameInput == null ? "" : nameInput.getText().toString().trim();
        // subscribeOn covers the whole chain, so both requests run on the io thread, and so does
        // avatarPart's file read. The id and the name go as text/plain parts. A failure at either
        // step shows the toast and leaves the list and the form untouched.
        disposables.add(apiService.createProfile(name)
                .flatMap(created -> apiService.uploadProfileAvatar(avatarPart(avatar),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(created.getId())),
                        RequestBody.create(MediaType.parse("text/plain"), name)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploaded -> {
                    // The new row shows the locally picked image Uri, not an address from the
                    // server.
                    adapter.add(name, avatar);
                    nameInput.setText(null);
                    viewModel.selectionMode.setValue(false);
                }, error -> Toast.makeText(this, R.string.connexion_error, Toast.LENGTH_SHORT).show()));
    }

    /**
     * The picked image as the file part of the avatar upload.
     */
    private MultipartBody.Part avatarPart(Uri avatar) throws IOException {
        // Try-with-resources closes the stream. An IOException thrown here passes out of the
        // flatMap function and reaches the error callback as a failed chain.
        try (InputStream in = getContentResolver().openInputStream(avatar)) {
            // The whole image is read into memory before it is wrapped as the request body.
            byte[] image = Okio.buffer(Okio.source(in)).readByteArray();
            // The part is sent under the form field "image" with the file name "avatar".
            return MultipartBody.Part.createFormData("image", "avatar", RequestBody.create(MediaType.parse("image/*"), image));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing drops pending answers, so they cannot touch the adapter or views after
        // destruction.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Whether the new-profile form is open.
     */
    public static final class ProfilesViewModel extends ViewModel {
        /**
         * It starts false, so the form is hidden until the add button is pressed.
         */
        public final MutableLiveData<Boolean> selectionMode = new MutableLiveData<>(false);
    }
}
