/*
 * A view model with no state or behavior.
 */
package com.jaltaria.ui.viewmodels;

import androidx.lifecycle.ViewModel;

public class UserViewModel extends ViewModel {

    public UserViewModel() {
    }
}
