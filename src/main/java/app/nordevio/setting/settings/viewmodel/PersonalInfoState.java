package app.nordevio.setting.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jallenia.base.db.entity.PersonalAndCigaretteInfo;

/**
 * The five stored values the personal-info screen edits.
 */
public class PersonalInfoState {

    public final MutableLiveData<PersonalAndCigaretteInfo> liveData = new MutableLiveData<>();
}
