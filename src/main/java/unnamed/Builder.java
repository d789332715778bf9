package unnamed;

import android.app.Fragment;
import android.content.Context;

import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;

public class Builder extends ActivityIntentBase {
    public Builder(Context context) {
        super(context, TeploobmenCalcActivity_.class);
    }

    public Builder(Fragment fragment) {
        super(fragment, TeploobmenCalcActivity_.class);
    }

    public Builder(androidx.fragment.app.Fragment fragment) {
        super(fragment, TeploobmenCalcActivity_.class);
    }
}
