/*
 * Tests the plug-in end to end by feeding scripted lines to StandInServer.serve and comparing the
 * captured output. In the script, "op Name" grants a player every permission, and "Name: /cmd"
 * runs a command as that player. Any other line runs as the console. Commands that plugin.yml
 * doesn't register show up as "console runs:" lines.
 */
package net.elvorix.pexshortenner;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;
import standin.StandInServer;

/** Drives the real plugin.yml and main through the stand-in server, as Bukkit would load them. */
class MainTest{
	/** Runs the input lines and returns what is printed between the plug-in's enable and disable lines. */
	private static List<String> run(String... lines) throws Exception{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.serve(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, UTF_8));
		// Splits on any line break, so the order of output lines is kept.
		List<String> printed = Arrays.asList(out.toString(UTF_8).split("\\R"));
		// The first and last lines must always be the enable and disable messages, so run strips
		// them before returning.
		assertEquals("to console: " + ChatColor.GREEN + "Activando PexShortenner por SampleAuthor", printed.get(0));
		assertEquals("to console: " + ChatColor.RED + "Desactivando PexShortenner por SampleAuthor", printed.get(printed.size() - 1));
		return printed.subList(1, printed.size() - 1);
	}

	@ParameterizedTest
	@CsvSource({
		"setrank Steve admin, pex user Steve group set admin, User group set!",
		"delrank Steve admin, pex user Steve group remove admin, User group unset!",
		"addgroup vip, 'pex group vip create ', Group added!",
		"delgroup vip, 'pex group vip delete ', Group removed!",
		"addpermissions Steve fly.use, pex user Steve add fly.use, Permissions added for player!",
		"delpermissions Steve fly.use, pex user Steve remove fly.use, Permissions removed for player!",
		"setprefixgroup vip [VIP], pex group vip prefix [VIP], Prefix added for group!",
		"setprefixuser Steve &aSteve, pex user Steve prefix &aSteve, Prefix added for player!"})
	void eachCommandMakesTheConsoleRunItsPexLine(String command, String pex, String message) throws Exception{
		// Alex is made an operator first, so the command passes its permission check and the
		// console dispatches the pex line before the reply.
		assertEquals(List.of("console runs: " + pex, "to Alex: " + ChatColor.BLUE + ChatColor.BOLD + message), run("op Alex", "Alex: /" + command));
	}

	@ParameterizedTest
	@ValueSource(strings = {"setrank", "delrank", "addgroup", "delgroup", "addpermissions", "delpermissions", "setprefixgroup", "setprefixuser"})
	void aPlayerWithoutThePermissionIsRefused(String command) throws Exception{
		// Bo is never made an operator, so the refusal is the only output and no pex line is
		// dispatched.
		assertEquals(List.of("to Bo: " + ChatColor.YELLOW + "You don't have permissions to execute this command."), run("Bo: /" + command));
	}

	@Test
	void tooFewArgumentsShowTheUsageAndDispatchNothing() throws Exception{
		// When onCommand returns false, the server sends plugin.yml's usage text with <command>
		// replaced by the typed label.
		assertEquals(List.of("to Alex: /setrank <user> <group>", "to Alex: /addgroup <group>"), run("op Alex", "Alex: /setrank Steve", "Alex: /addgroup"));
	}

	@Test
	void theConsoleCanUseTheCommands() throws Exception{
		// A line without the "Name: /" prefix runs as the console, which always has permission.
		assertEquals(List.of("console runs: pex user Steve group set admin", "to console: " + ChatColor.BLUE + ChatColor.BOLD + "User group set!"), run("setrank Steve admin"));
	}
}
