#!/bin/sh
# Placeholder sounds and music (plain sine tones) and the font (libGDX 0.9.9's own arial-15) for
# src/main/assets. Run from the project root. Needs sox with mp3 and ogg support
# (apt-get install sox libsox-fmt-all) and unzip.
set -e
A=src/main/assets
mkdir -p $A/music $A/font

tone() { # file seconds frequency
  case $1 in *.mp3) r=22050 ;; *) r=16000 ;; esac
  sox -n -r $r -c 1 "$A/music/$1" synth "$2" sine "$3" fade 0 "$2" 0.05 vol 0.5
}
tone normal_bg.ogg 1.5 330
tone game_bg.ogg 1.5 262
f=400
for s in bt_pressed ironhit light_shoot eat_bullet fly_explode full_screen_explode user_plane_bruise warning \
    count_down eat_baoshi user_plane_chuchang suprise hetiing powerup levelmax1 mission_start shield bullet1; do
  tone $s.ogg 0.3 $f
  f=$((f + 40))
done
f=700
for s in boss_explode good cool nice perfect; do
  tone $s.mp3 0.4 $f
  f=$((f + 60))
done

JAR=${GDX_JAR:-$HOME/.m2/repository/com/badlogicgames/gdx/gdx/0.9.9/gdx-0.9.9.jar}
unzip -p "$JAR" com/badlogic/gdx/utils/arial-15.png > $A/font/lishu36.png
unzip -p "$JAR" com/badlogic/gdx/utils/arial-15.fnt | sed 's/file="arial-15.png"/file="lishu36.png"/' > $A/font/lishu36.fnt
