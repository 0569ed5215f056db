# Fetches the libraries; links all resources into target/app.apk.
set -eu
t=target; mkdir -p $t/gen
java -jar "$1" -ivy ivy.xml -retrieve "$t/l/[organisation]-[artifact].[ext]" -types aar jar
for aar in $t/l/*.aar; do
  d=$aar.d; unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/classes
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
  [ -d "$d/res" ] || continue
  grep -rlE '<id name=|android:lStar' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/; /android:lStar/d'
  res+=(-S "$d/res")
done
for jar in $t/l/*.jar; do unzip -qo "$jar" -d $t/classes; done
rm -f $t/classes/module-info.class
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -F $t/app.apk -J $t/gen \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm $t/gen/com/renvetor/agentos/R.java
javac -d $t/classes $(find $t/gen -name R.java)
