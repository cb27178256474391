/*
 * One statistic tile: a label and a number formatted as text, both set through chained setters.
 */
package com.jalbero.module_offline_training.home;

import androidx.databinding.ObservableField;

import com.jalbero.library_mvvm.base.ItemViewModel;

import java.text.NumberFormat;

public class TrainHomeTypeItemViewModel extends ItemViewModel<TrainHomeViewModel> {
    public final ObservableField<String> counts = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();

    public TrainHomeTypeItemViewModel(TrainHomeViewModel viewModel) {
        super(viewModel);
    }

    public TrainHomeTypeItemViewModel setTitle(String text) {
        title.set(text);
        return this;
    }

    public TrainHomeTypeItemViewModel setCounts(double number) {
        // Uses the default locale's number format, so 1234.5 may show as 1,234.5. Fractions are
        // rounded to at most three digits.
        NumberFormat format = NumberFormat.getInstance();
        counts.set(format.format(number));
        return this;
    }
}
