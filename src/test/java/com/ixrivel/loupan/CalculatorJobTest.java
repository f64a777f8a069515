/*
 * Tests the loan calculator reached from project "1"'s detail screen, opening it through
 * DetailJobTest and waiting until the default term of 10 years (120 periods) shows. Tests enter a
 * total price and choose a down-payment share, a rate factor and a term from dialogs through
 * choose. calculate taps the button and reads every text in the result dialog. The checks cover
 * both repayment methods and the fund-loan tab.
 */
package com.ixrivel.loupan;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivel.Host;
import com.ixrivel.R;
import com.ixrivel.ui.loupan.CalculatorBusinessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The loan calculator, opened from a project's detail, with the base rate from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CalculatorJobTest {

    private Activity calc;

    @Before
    public void setUp() throws Exception {
        Host.freshClicks();
        Host.startBackend();
        Host.chooseCity("1", "上海");
        Activity detail = DetailJobTest.detail("1");
        calc = Host.open(DetailJobTest.assertStarts(detail, R.id.ll_jsq, CalculatorBusinessActivity.class, null, null));
        Host.idleUntil(() -> text(R.id.tv_hd_qx).equals("10年(120期)"));
    }

    private String text(int id) {
        return ((TextView) calc.findViewById(id)).getText().toString();
    }

    private List<String> calculate() throws Exception {
        DetailJobTest.tap(calc, R.id.tv_calculator);
        // Returns every text in the result dialog's window, so asserts check membership, not
        // position.
        return Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private void choose(int id, String entry) throws Exception {
        DetailJobTest.tap(calc, id);
        // Picks the dialog entry by its visible text.
        ProjectsJobTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
        Host.settle();
    }

    @Test
    public void commercialLoanByBothRepaymentMethods() throws Exception {
        DetailJobTest.tap(calc, R.id.tv_calculator);
        assertEquals("请输入房款总金额", ShadowToast.getTextOfLatestToast());

        ((EditText) calc.findViewById(R.id.et_fk_all_price)).setText("100");
        // A total of 100 gives a default loan of 50.00, and after "7成" the loan is 30.00.
        assertEquals("50.00", text(R.id.et_dk_all_price));
        List<String> r = calculate();
        // Equal installments on 50万 at 4.9% over 120 months: 5278.87 a month, 63.35万 repaid and
        // 13.35万 of interest.
        assertTrue(r.toString(), r.containsAll(Arrays.asList("等额本息还款", "50.00万元", "10年", "63.35万元", "5278.87元", "13.35万元")));

        DetailJobTest.tap(calc, R.id.tv_debj);
        r = calculate();
        // Equal principal: the first month is 500000/120 + 500000 × 0.049/12 = 4166.67 + 2041.67 =
        // 6208.33. Each later month drops by 4166.67 × 0.049/12 = 17.01. Total interest is 2041.67
        // × 121/2 ≈ 12.35万.
        assertTrue(r.toString(), r.containsAll(Arrays.asList("等额本金还款", "6208.33元", "17.01元", "12.35万元")));
    }

    @Test
    public void downPaymentRateFactorTermAndFundLoan() throws Exception {
        ((EditText) calc.findViewById(R.id.et_fk_all_price)).setText(".");
        choose(R.id.tv_lv, "7成");
        ((EditText) calc.findViewById(R.id.et_fk_all_price)).setText("100");
        choose(R.id.tv_lv, "7成");
        assertEquals("30.00", text(R.id.et_dk_all_price));
        assertEquals("30.00", text(R.id.et_gj_all_price));
        choose(R.id.tv_dk_lv, "1.1倍");
        // 4.9% × 1.1 gives 5.39% a year.
        assertEquals("4.9% * 1.1倍", text(R.id.tv_dk_lv));
        choose(R.id.tv_hd_qx, "20年(240期)");
        assertEquals("20年(240期)", text(R.id.tv_hd_qx));
        // 30万 at 5.39% over 240 months: 300000 × r(1+r)^240 / ((1+r)^240 − 1) with r = 0.0539/12
        // gives 2045.07.
        assertTrue(calculate().containsAll(Arrays.asList("30.00万元", "20年", "2045.07元")));

        // The fund-loan tab asks for its own amount and uses the fund rate of the term.
        DetailJobTest.tap(calc, R.id.rb_fund_loan);
        assertEquals(View.VISIBLE, calc.findViewById(R.id.ll_gj_all_price).getVisibility());
        ((EditText) calc.findViewById(R.id.et_gj_all_price)).setText("");
        DetailJobTest.tap(calc, R.id.tv_calculator);
        assertEquals("请输入公积金贷款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) calc.findViewById(R.id.et_gj_all_price)).setText("30");
        // 1701.59 is 30万 over 240 months at 3.25% a year.
        assertTrue(calculate().contains("1701.59元"));
        choose(R.id.tv_hd_qx, "5年(60期)");
        // A 5-year term changes both rates: the fund rate becomes 2.75%, and the commercial base
        // becomes 4.75%, keeping the 1.1 factor. 30万 at 2.75% over 60 months gives 5357.34.
        assertEquals("2.75%", text(R.id.tv_gj_lv));
        assertEquals("4.75% * 1.1倍", text(R.id.tv_dk_lv));
        assertTrue(calculate().contains("5357.34元"));
    }
}
