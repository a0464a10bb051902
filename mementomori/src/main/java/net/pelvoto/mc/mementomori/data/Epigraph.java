/*
 * Generates the mod's English language file during data generation. write receives the gather-data
 * event and, only when client data is requested, registers a LanguageProvider subclass with the
 * generator; the provider's addTranslations then pairs each key with its English text. Keys are
 * built by prefix helpers: makeRequest and makeGui add their own segment, then hand off to
 * makeMod, which adds the mod id.
 */
package net.pelvoto.mc.mementomori.data;

import javax.annotation.Nonnull;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.LanguageProvider;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

/**
 * Data generation of the mod's English translations.
 */
public final class Epigraph {

    /**
     * These keys must match the ones TranslatableComponent uses, for example
     * "mementomori.request.prolong_life.invalid".
     */
    private static final class Language extends LanguageProvider {

        public Language(@Nonnull final DataGenerator gen) {
            // "mementomori" is the mod id and "en_us" the locale that the generated file belongs
            // to.
            super(gen, "mementomori", "en_us");
        }

        @Override
        protected void addTranslations() {
            // makeGui gives "mementomori.gui.countdown", while makeMod alone gives
            // "mementomori.disconnect.time_up".
            this.add(this.makeGui("countdown"), "Countdown");
            this.add(this.makeMod("disconnect.time_up"), "Time's up: the server is dead");
            this.add(this.makeRequest("prolong_life.accepted"), "Your prayer has been accepted");
            this.add(this.makeRequest("prolong_life.already_did"), "You have prayed enough already");
            // The command shows this text when acceptPrayer refuses the requested extension.
            this.add(this.makeRequest("prolong_life.do_not_play"), "Don't play with us: your life can't be longer than one year");
            this.add(this.makeRequest("prolong_life.invalid"), "We were busy and we didn't hear your prayer; what were you saying?");
            this.add(this.makeRequest("prolong_life.not_yet"), "We haven't decided how long your time is yet");
            this.add(this.makeRequest("prolong_life.too_late"), "One day has passed, and we don't accept your prayers anymore");
        }

        /**
         * "prolong_life.invalid" becomes "mementomori.request.prolong_life.invalid".
         */
        @Nonnull
        private String makeRequest(@Nonnull final String key) { return this.makeMod("request." + key); }

        @Nonnull
        private String makeGui(@Nonnull final String key) { return this.makeMod("gui." + key); }

        /**
         * Every key passes through here, so all of them start with "mementomori.".
         */
        @Nonnull
        private String makeMod(@Nonnull final String key) { return "mementomori." + key; }
    }

    private Epigraph(){}

    public static void write(@Nonnull final GatherDataEvent event) {
        final DataGenerator generator = event.getGenerator();

        // The English translations are only produced when client data is requested.
        if (event.includeClient()) {
            generator.m_123914_(new Epigraph.Language(generator));
        }
    }
}
