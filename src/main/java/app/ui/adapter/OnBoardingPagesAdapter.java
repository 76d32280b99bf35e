package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

import java.util.ArrayList;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OnBoarding;

/**
 * The on-boarding pages: MultiTypeAdapter2's list kind 0 (title, text and animation of each page),
 * which the on-boarding screen uses under that name while MultiTypeAdapter2 waits out of the build
 * for the planner, schedule and wizard lists of its other kinds.
 */
public final class OnBoardingPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<OnBoarding> items = new ArrayList<>();

    public OnBoardingPagesAdapter(ArrayList<OnBoarding> onBoardingList) {
        items.addAll(onBoardingList);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.on_boarding_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnBoarding onBoarding = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_tittle)).setText(onBoarding.getTittle());
        ((TextView) holder.itemView.findViewById(R.id.tv_info)).setText(onBoarding.getInfo());
        LottieAnimationView animation = holder.itemView.findViewById(R.id.anim_lottie);
        animation.setRenderMode(RenderMode.HARDWARE);
        animation.setAnimation(onBoarding.getRawRes());
        animation.playAnimation();
    }
}
