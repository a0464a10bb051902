/*
 * Ends a world whose time is up. handleDeath disconnects the players of a ServerLevel with a
 * translated message, registers a JVM shutdown hook that deletes the save, then runs a stop
 * command on the server. cleanse first asks the storage access to delete the world through
 * m_78311_. If that throws IllegalStateException or NoSuchMethodError, it walks the world
 * directory and deletes it itself. getSave reads the server's storage access by reflection.
 */
package net.pelvoto.mc.mementomori.common;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.pelvoto.mc.mementomori.Gravestone;

public final class DeathHandler {
	public static Void handleDeath(@Nonnull final Level level) {
		if (level instanceof ServerLevel) {
			final Component message = new TranslatableComponent("mementomori.disconnect.time_up");
			// Copy the list, since disconnecting removes players from it
			new ArrayList<>(Objects.requireNonNull(level.m_142572_()).m_6846_().m_11314_())
					.forEach(x -> x.f_8906_.m_9942_(message));
		}

		final var server = Objects.requireNonNull(level.m_142572_());
		// The storage access is fetched here, while the server still exists, because the hook
		// below needs it after the stop.
		final var storageAccess = getSave(server);

		// The deletion waits in a shutdown hook so that it runs once the JVM is exiting, not while
		// the server may still hold the files.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> cleanse(storageAccess), "Memento Mori"));

		// Runs "stop" with the server's own command source; the method returns null to suit a
		// Void-returning caller such as the dist lambda in Remember.
		server.m_129892_().m_82117_(server.m_129893_(), "stop");
		return null;
	}

	public static void cleanse(@Nonnull final LevelStorageSource.LevelStorageAccess storageAccess) {
		try {
			try {
				storageAccess.m_78311_();
			} catch (final IllegalStateException | NoSuchMethodError e) {
				final var worldDir = storageAccess.getWorldDir();
				Files.walkFileTree(worldDir, new SimpleFileVisitor<>() {
					@Override
					public FileVisitResult visitFile(final Path path, final BasicFileAttributes basicFileAttrs) throws IOException {
						// Null arguments fall back to the default visitor behaviour and delete
						// nothing.
						if (path == null || basicFileAttrs == null) return super.visitFile(path, basicFileAttrs);

						Files.delete(path);
						return FileVisitResult.CONTINUE;
					}

					@Override
					public FileVisitResult postVisitDirectory(final Path path, final IOException e) throws IOException {
						if (path == null || e != null) return super.postVisitDirectory(path, e);
						// The walk visits files before their directory, so each directory is empty
						// by now; the root is matched by reference and may already be gone, hence
						// deleteIfExists.
						if (path == worldDir) { // This is the root, check and delete if exists
							Files.deleteIfExists(path);
							return FileVisitResult.CONTINUE;
						}

						Files.delete(path);
						return FileVisitResult.CONTINUE;
					}
				});
				Gravestone.GRIM_REAPER_MESSENGER.info("Yoten");
			}
		} catch (final IOException e) {
			// An IOException from the walk is only logged, so part of the directory may remain.
			Gravestone.GRIM_REAPER_MESSENGER.catching(e);
		}
	}

	@Nonnull
	public static LevelStorageSource.LevelStorageAccess getSave(@Nonnull final MinecraftServer server) {
		try {
			final Field field = ObfuscationReflectionHelper.findField(MinecraftServer.class, "f_129744_"); // storageSource
			return (LevelStorageSource.LevelStorageAccess) field.get(server);
		} catch (final ReflectiveOperationException | ClassCastException e) {
			throw new RuntimeException(e);
		}
	}
}
