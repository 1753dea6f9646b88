package com.valsario.jianyitong.ui.main;

import android.content.Intent;

import com.valsario.jianyitong.model.CustomSeclectPersonBean;

import java.util.ArrayList;

// The result CustomSeclectPersonActivity hands back after a pick (its own test covers the picking): the forms
// that open the picker receive this Intent.
public final class PickedPeople {
    private PickedPeople() {
    }

    /** A picker result holding the people given as user id, name, user id, name … */
    public static Intent result(Object... idsAndNames) {
        ArrayList<CustomSeclectPersonBean.Person> picked = new ArrayList<>();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            CustomSeclectPersonBean.Person person = new CustomSeclectPersonBean.Person();
            person.setUserId((Integer) idsAndNames[i]);
            person.setUserName((String) idsAndNames[i + 1]);
            picked.add(person);
        }
        return new Intent().putExtra("selectedPerson", picked);
    }
}
