package com.bravitor.clerkpoints.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bravitor.clerkpoints.AppTest;
import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.networkImpl.ResultSMS;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The data layer as the screens call it, against the stand-in server. */
public class DataLayerTest extends AppTest {
	private static final String CLERK = "13800000001";

	@Test
	public void loginBySmsCode() throws Exception {
		ClerkApi api = new ClerkApi();
		ResultSMS sms = api.getResultSms(CLERK);
		assertEquals("1", sms.getFlag());
		// The code is read back from the test server rather than from a message, so it is exactly
		// the one just issued.
		String code = server.lastSmsCode(CLERK);
		assertNotNull(code);

		// Chooses a code sure to differ from the issued one, so the wrong attempt cannot match by
		// chance.
		ResultLogin wrong = api.login(CLERK, code.equals("000000") ? "111111" : "000000");
		assertEquals("0", wrong.getFlag());
		assertFalse(wrong.getMsg().isEmpty());

		ResultLogin login = api.login(CLERK, code);
		assertEquals("1", login.getFlag());
		assertEquals("20001", login.getChannelId());
		assertEquals("1", login.getDyStaff());
	}

	@Test
	public void aSearchWordIsKeptOnceNewestFirstEvenWhenItEndsAnEarlierOne() {
		SearchManager words = new SearchManager();
		words.saveHistory("流量包");
		// "包" ends the earlier "流量包" yet stays its own entry, and saving it twice still leaves one
		// copy.
		words.saveHistory("包");
		words.saveHistory("包");
		assertEquals("[包, 流量包]", Arrays.toString(words.getHistory()));
	}

	@Test
	public void productsArePagedAndCachedForWhenTheServerIsDown() throws Exception {
		ClerkService service = new ClerkService();
		List<ModelProducts> first = service.getProductsByFilter(1, "", "", "", "", "", "", "", "");
		assertEquals(10, first.size());
		List<ModelProducts> second = service.getProductsByFilter(2, "", "", "", "", "", "", "", "");
		assertFalse(second.isEmpty());
		assertFalse(first.get(0).getPRODUCTID().equals(second.get(0).getPRODUCTID()));

		// Page 1 must now come from the cache filled by the first call; page 3 was never fetched,
		// so it must throw IOException.
		server.stop();
		List<ModelProducts> cached = service.getProductsByFilter(1, "", "", "", "", "", "", "", "");
		assertEquals(first.size(), cached.size());
		assertEquals(first.get(0).getPRODUCTID(), cached.get(0).getPRODUCTID());
		try {
			service.getProductsByFilter(3, "", "", "", "", "", "", "", "");
			assertTrue("a page never fetched has no cached answer", false);
		} catch (java.io.IOException expected) {
		}
	}
}
