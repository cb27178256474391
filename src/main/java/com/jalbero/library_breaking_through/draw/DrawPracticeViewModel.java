/*
 * Builds the view state for one question page of a practice run. The constructor copies the item's
 * title and explanation into bindable fields, stops any media still playing, and creates one
 * option view model per entry in the item's option list. The owning DrawViewModel later calls
 * setMessageDate when an answer for this question arrives. That call updates the owner's right and
 * wrong counters and its cuozi buffer, reveals the answers and analysis, and plays a feedback
 * sound. The next command hides its button and broadcasts Next_question on the Messenger bus.
 */
package com.jalbero.library_breaking_through.draw;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.model.DrawBreaking;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.sound.MediaPlayerHelper;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_breaking_through.BR;
import com.jalbero.library_breaking_through.R;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DrawPracticeViewModel extends ItemViewModel {

	public final ObservableField<String> title = new ObservableField<>();
	public final ObservableArrayList<DrawPracticeItemViewModel> dateList = new ObservableArrayList<>();
	
	public ItemBinding<DrawPracticeItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.breaking_draw_item);
	public final ObservableField<String> analysis = new ObservableField<>();
	public final ObservableField<Integer> analysisShow = new ObservableField<>();
	public final ObservableField<String> answer = new ObservableField<>();
	public final ObservableField<String> yourAnswer = new ObservableField<>();
	public final ObservableField<Integer> nextVisible = new ObservableField<>();
	
	private DrawBreaking.Item dataBean;
	private DrawViewModel breakingThroughVPViewModel;
	public BindingCommand next = new BindingCommand<>(new BindingAction() {
		@Override
		public void call() {
			nextVisible.set(View.GONE);
			Messenger.getDefault().sendNoMsg("Next_question");
		}
	});
	
	public DrawPracticeViewModel(BaseViewModel viewModel,DrawBreaking.Item item) {
		super(viewModel);
		// The owner must be a DrawViewModel, or this cast throws ClassCastException;
		// setMessageDate relies on this reference for the shared counters.
		breakingThroughVPViewModel = (DrawViewModel) viewModel;
		nextVisible.set(View.GONE);
		setDataBean(viewModel,item);
		// This is set after setDataBean, so the analysis stays hidden until a wrong answer while
		// still keeping its layout space.
		analysisShow.set(View.INVISIBLE);
		registerMessenger();
	}
	
	public DrawBreaking.Item getDataBean() {
		return dataBean;
	}
	
	private void setDataBean(BaseViewModel baseViewModel,DrawBreaking.Item item) {
		dataBean = item;
		analysis.set(item.getJieshi());
		title.set(item.getTimu());
		// This is the index of the correct option within getXuanxiang. A negative value is only
		// logged, and then no option is flagged correct because the loop index never goes below
		// zero.
		int positon = StringUtils.getSortByBiaozhun(item.getBiaozhun());
		if (positon < 0) {
			LogUtils.e("Exception", "绘本闯关题的答案 " + item.getBiaozhun());
		}

		// Audio still playing from the helper's player is stopped and released before this page's
		// options are built.
		MediaPlayer player = MediaPlayerHelper.getInstance().getMediaPlayer();
		if (player != null && player.isPlaying()) {
			MediaPlayerHelper.getInstance().stop();
			MediaPlayerHelper.getInstance().release();
		}

		List<String> subTitles = item.getXuanxiang();

		for (int i = 0; i < subTitles.size(); i++) {
			Log.v("tag", "is true " + positon+" "+(i + 1));
			DrawPracticeItemViewModel itemViewModel = new DrawPracticeItemViewModel(baseViewModel, subTitles.get(i),
					positon==i,  i,  item);
			dateList.add(itemViewModel);
		}

		User.getInstance().updateRecordTime();
	}
	
	public void setMessageDate(boolean haveAnalysis,String analysis,boolean isRight) {
		
		// When the answer carries analysis, Next is shown and both answers are filled in; a right
		// answer hides Next again just below, so Next stays visible only after a wrong answer with
		// analysis.
		if (haveAnalysis) {
			nextVisible.set(View.VISIBLE);
			answer.set(dataBean.getBiaozhun());
			yourAnswer.set(analysis);
		}
		if (isRight) {
			breakingThroughVPViewModel.rightCount++;
			breakingThroughVPViewModel.setCount();
			nextVisible.set(View.GONE);
			SoundUtils.getInstance().playSound("right_sound.mp3");
		}else {
			// This records the correct option text in the owner's cuozi buffer: with options [A,
			// B, C] and a sort of 1, the owner appends "B,".
			int sort = StringUtils.getSortByBiaozhun(dataBean.getBiaozhun());
			if (sort >= 0) {
				breakingThroughVPViewModel.addCuozi(dataBean.getXuanxiang().get(sort));
			}
			breakingThroughVPViewModel.wrongCount++;
			breakingThroughVPViewModel.setCount();
			SoundUtils.getInstance().playSound("wrong_sound.mp3");
			analysisShow.set(View.VISIBLE);
		}
	}
	
	private void registerMessenger() {

	}
}
