/*
 * Drives two forms through the screens that open them and checks what the backend sends back. The
 * project apply flow goes from a loaded detail to the form. It expects the app to reopen the
 * detail with the new apply code as an extra, then rebuilds that detail from the intent. The
 * identity-verification form is submitted again after each field is filled, reading the toast that
 * names the next missing item. This pins the order of its checks.
 */
package com.elrivia.compass.youqi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivia.compass.youqi.AppTestBase;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.ui.home.people.PeopleApproveAct;
import com.elrivia.compass.youqi.ui.news.NewsApplyAct;
import com.elrivia.compass.youqi.ui.news.NewsDetailAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FormsTest extends AppTestBase {

    @Test
    public void projectApplySendsTheFormAndShowsTheApplyCode() {
        signIn("13700000007");
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        NewsDetailAct detail = start(NewsDetailAct.class, extras);
        // The title comes from the backend, so the wait marks when detail 1 has loaded.
        waitUntil(() -> "智能仓储项目".equals(((TextView) detail.findViewById(R.id.tvTitle)).getText().toString()));
        click(detail.findViewById(R.id.tvApply));
        NewsApplyAct apply = startNext(NewsApplyAct.class);
        ((EditText) apply.findViewById(R.id.etUserName)).setText("赵六");
        ((EditText) apply.findViewById(R.id.etPhone)).setText("13700000007");
        click(apply.findViewById(R.id.tvApply));
        // After sending, the app starts the detail screen again with the original id and the new
        // apply code.
        Intent back = awaitStarted(NewsDetailAct.class);
        assertEquals("1", back.getStringExtra("id"));
        String code = back.getStringExtra("applyCode");
        // Project apply codes begin with N; the product codes in HomeTest begin with P.
        assertTrue(code, code.startsWith("N"));
        // Rebuilding from the returned intent checks that the detail shows the code it was handed.
        NewsDetailAct shown = Robolectric.buildActivity(NewsDetailAct.class, back).setup().get();
        assertEquals("申请编号：" + code, ((TextView) shown.findViewById(R.id.tvApplyCode)).getText().toString());
    }

    @Test
    public void peopleApproveRefusesEachMissingItemThenSubmits() throws Exception {
        signIn("13700000008");
        PeopleApproveAct form = start(PeopleApproveAct.class);
        View submit = form.findViewById(R.id.tvSubmit);
        // Submit checks one missing item at a time in a fixed order: name, industry, round,
        // identity, organisation name, card, agreement. Each refusal toast therefore names the
        // next gap.
        click(submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etName)).setText("钱七");
        click(submit);
        assertEquals("请选择关注行业", ShadowToast.getTextOfLatestToast());

        // The industry list appears only after this tap and fills from the backend.
        click(form.findViewById(R.id.llHangYe));
        RecyclerView hangye = form.findViewById(R.id.rvHangye);
        waitUntil(() -> hangye.getChildCount() > 0);
        click(hangye.getChildAt(0));
        click(submit);
        assertEquals("请选择投资轮次", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.llLunci));
        RecyclerView lunci = form.findViewById(R.id.rvLunCi);
        waitUntil(() -> lunci.getChildCount() > 1);
        click(lunci.getChildAt(1));
        // The selected state is awaited before submitting, so the round counts as chosen.
        waitUntil(() -> lunci.getChildAt(1).isSelected());
        click(submit);
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.llShenFen));
        // Identity item 1 reveals the organisation-name row, which adds a check of its own.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.llGroupName).getVisibility());
        click(submit);
        assertEquals("请输入机构名称", ShadowToast.getTextOfLatestToast());
        EditText group = form.findViewById(R.id.etGroupName);
        group.setText("某创投");
        // The clear icon empties the field, so the name is typed again before submitting.
        click(form.findViewById(R.id.ivClear));
        assertEquals("", group.getText().toString());
        group.setText("某创投");
        click(submit);
        assertEquals("请上传名片", ShadowToast.getTextOfLatestToast());

        putPicture("card.jpg");
        click(form.findViewById(R.id.ivCard));
        // The card picture is handled asynchronously. Submitting inside the wait repeats until the
        // refusal moves on from the card to the agreement.
        waitUntil(() -> {
            click(submit);
            return "请阅读并同意认证协议".equals(ShadowToast.getTextOfLatestToast());
        });
        // Tapping the agreement row ticks its checkbox, which is the last item submit checks.
        click(form.findViewById(R.id.llXieyi));
        assertTrue(((CheckBox) form.findViewById(R.id.cbSelect)).isChecked());
        click(submit);
        awaitToast("认证已提交");
        // After success the form shows its certified label.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvYiRenZheng).getVisibility());
    }
}
