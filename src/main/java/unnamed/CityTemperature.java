/*
 * Builds one shared, sorted table of place names, each paired with a temperature in degrees
 * Celsius, and fills it when the class is first initialized. Each CityTemperature is an immutable
 * name and value pair. The static block wraps several hundred literals in instances and adds them
 * to cities, whose comparator decides both their order and which of them survive. One entry holds
 * NaN instead of a number and stands for a value typed in by the user. toString prints that entry
 * as its bare name and prints every other entry with its number and unit, so elements can be shown
 * as text without extra formatting.
 */
package unnamed;

import java.util.TreeSet;

/**
 * Apart from toString, instances have no behaviour, and equals and hashCode are not overridden.
 * Two objects with the same name and temperature are therefore equal only when they are the same
 * reference. Any de-duplication in cities comes from the comparator, not from equality, and
 * hash-based collections would treat such twins as different keys.
 */
public class CityTemperature {
	/**
	 * Stored exactly as passed, with no trimming, null check or normalisation. The leading space
	 * in the user-entry name therefore survives into toString output and into any name-based
	 * comparison.
	 */
	public final String name;
	/**
	 * Degrees Celsius, as the unit printed by toString shows. NaN marks the entry with no preset
	 * value. The preset values are all whole numbers, running from -2 for Сочи down to -59 for
	 * Оймякон, with no value above zero.
	 */
	public final double temperature;

	/**
	 * The set orders and de-duplicates by CityTemperatureComparator alone, not by equals. An entry
	 * that compares as 0 with one already present is rejected, add returns false, and the earlier
	 * entry stays. Iteration follows comparator order, not the order of the add calls below. The
	 * set is typed, so readers get CityTemperature back. The reference
	 * is final but the contents are not, so any code can add or remove entries. This initializer
	 * must stay above the static block because Java runs static initializers in textual order and
	 * the block's add calls need the set to exist.
	 */
	public static final TreeSet<CityTemperature> cities = new TreeSet<>(new CityTemperatureComparator());

	static {
		// Entry with no preset temperature, for a value entered by the user
		cities.add(new CityTemperature(
				" Задано пользователем", Double.NaN));
		// Each literal uses the D suffix, so it is a double even though every preset value is
		// whole. toString therefore prints "Майкоп (-19.0 °C)", keeping the ".0" that
		// Double.toString adds. The order of add calls inside this block does not set an entry's
		// position. The set places each element by comparator, so a new entry can go anywhere in
		// the list.
		cities.add(new CityTemperature("Майкоп", -19D));
		cities.add(new CityTemperature("Алейск", -35D));
		cities.add(new CityTemperature("Барнаул", -36D));
		cities.add(new CityTemperature("Беля", -23D));
		cities.add(new CityTemperature("Бийск-Зональная", -37D));
		// Several neighbouring entries share -37. They remain separate elements only while the
		// comparator tells them apart by something other than temperature, since a result of 0
		// would reject all but the first.
		cities.add(new CityTemperature("Змеиногорск", -37D));
		cities.add(new CityTemperature("Родино", -37D));
		cities.add(new CityTemperature("Рубцовск", -37D));
		cities.add(new CityTemperature("Славгород", -37D));
		cities.add(new CityTemperature("Тогул", -35D));
		cities.add(new CityTemperature("Катанда", -38D));
		cities.add(new CityTemperature("Кош-Агач", -42D));
		cities.add(new CityTemperature("Онгудай", -36D));
		cities.add(new CityTemperature("Apxapa", -36D));
		cities.add(new CityTemperature("Белогорск", -36D));
		cities.add(new CityTemperature("Благовещенск", -33D));
		cities.add(new CityTemperature("Бомнак", -42D));
		cities.add(new CityTemperature("Братолюбовка", -37D));
		cities.add(new CityTemperature("Бысса", -40D));
		cities.add(new CityTemperature("Гош", -42D));
		cities.add(new CityTemperature("Дамбуки", -43D));
		cities.add(new CityTemperature("Ерофей Павлович", -37D));
		cities.add(new CityTemperature("Завитинск", -34D));
		cities.add(new CityTemperature("Зея", -42D));
		cities.add(new CityTemperature("Норский Склад", -41D));
		cities.add(new CityTemperature("Огорон", -40D));
		cities.add(new CityTemperature("Поярково", -35D));
		cities.add(new CityTemperature("Свободный", -37D));
		cities.add(new CityTemperature("Сковородино", -39D));
		cities.add(new CityTemperature("Средняя-Нюкжа", -45D));
		cities.add(new CityTemperature("Тыган-Уркан", -37D));
		cities.add(new CityTemperature("Тында", -40D));
		cities.add(new CityTemperature("Унаха", -42D));
		cities.add(new CityTemperature("Усть-Нюкжа", -43D));
		cities.add(new CityTemperature("Черняево", -40D));
		cities.add(new CityTemperature("Шимановск", -37D));
		cities.add(new CityTemperature("Экимчан", -42D));
		cities.add(new CityTemperature("Архангельск", -33D));
		cities.add(new CityTemperature("Борковская", -42D));
		cities.add(new CityTemperature("Емецк", -33D));
		cities.add(new CityTemperature("Койнас", -41D));
		cities.add(new CityTemperature("Котлас", -31D));
		cities.add(new CityTemperature("Мезень", -35D));
		cities.add(new CityTemperature("Онега", -32D));
		cities.add(new CityTemperature("Астрахань", -21D));
		cities.add(new CityTemperature("Верхний Баскунчак", -24D));
		cities.add(new CityTemperature("Белорецк", -31D));
		cities.add(new CityTemperature("Дуван", -33D));
		cities.add(new CityTemperature("Мелеуз", -33D));
		cities.add(new CityTemperature("Уфа", -33D));
		cities.add(new CityTemperature("Янаул", -34D));
		cities.add(new CityTemperature("Белгород", -24D));
		cities.add(new CityTemperature("Брянск", -24D));
		cities.add(new CityTemperature("Бабушкин", -29D));
		cities.add(new CityTemperature("Багдарин", -42D));
		cities.add(new CityTemperature("Баргузин", -41D));
		cities.add(new CityTemperature("Кяхта", -31D));
		cities.add(new CityTemperature("Монды", -32D));
		cities.add(new CityTemperature("Нижнеангарск", -33D));
		cities.add(new CityTemperature("Сосново-Озерское", -36D));
		cities.add(new CityTemperature("Уакит", -40D));
		cities.add(new CityTemperature("Улан-Удэ", -35D));
		cities.add(new CityTemperature("Хоринск", -38D));
		cities.add(new CityTemperature("Владимир", -27D));
		cities.add(new CityTemperature("Муром", -30D));
		cities.add(new CityTemperature("Волгоград", -22D));
		cities.add(new CityTemperature("Камышин", -26D));
		cities.add(new CityTemperature("Костычевка", -26D));
		cities.add(new CityTemperature("Котельниково", -24D));
		cities.add(new CityTemperature("Новоаннинский", -26D));
		cities.add(new CityTemperature("Эльтон", -25D));
		cities.add(new CityTemperature("Бабаево", -31D));
		cities.add(new CityTemperature("Вологда", -32D));
		cities.add(new CityTemperature("Вытегра", -32D));
		cities.add(new CityTemperature("Никольск", -35D));
		cities.add(new CityTemperature("Тотьма", -32D));
		cities.add(new CityTemperature("Воронеж", -24D));
		cities.add(new CityTemperature("Дербент", -9D));
		cities.add(new CityTemperature("Махачкала", -13D));
		cities.add(new CityTemperature("Южно-Сухокумск", -19D));
		cities.add(new CityTemperature("Агинское", -34D));
		cities.add(new CityTemperature("Акша", -34D));
		cities.add(new CityTemperature("Александровский", -37D));
		cities.add(new CityTemperature("Борзя", -38D));
		cities.add(new CityTemperature("Дарасун", -34D));
		cities.add(new CityTemperature("Калакан", -37D));
		cities.add(new CityTemperature("Красный Чикой", -37D));
		cities.add(new CityTemperature("Могоча", -40D));
		cities.add(new CityTemperature("Нерчинск", -42D));
		cities.add(new CityTemperature("Нерчинский Завод", -38D));
		cities.add(new CityTemperature("Средний Калар", -46D));
		cities.add(new CityTemperature("Тунгокочен", -43D));
		cities.add(new CityTemperature("Тупик", -43D));
		cities.add(new CityTemperature("Чара", -45D));
		cities.add(new CityTemperature("Чита", -37D));
		cities.add(new CityTemperature("Иваново", -29D));
		cities.add(new CityTemperature("Кинешма", -31D));
		cities.add(new CityTemperature("Алыгджер", -34D));
		cities.add(new CityTemperature("Бодайбо", -47D));
		cities.add(new CityTemperature("Братск", -39D));
		cities.add(new CityTemperature("Верхняя Гутара", -35D));
		cities.add(new CityTemperature("Дубровское", -50D));
		cities.add(new CityTemperature("Ербогачен", -52D));
		cities.add(new CityTemperature("Жигалово", -44D));
		cities.add(new CityTemperature("Зима", -38D));
		cities.add(new CityTemperature("Ика", -50D));
		cities.add(new CityTemperature("Илимск", -45D));
		cities.add(new CityTemperature("Иркутск", -33D));
		cities.add(new CityTemperature("Ичера", -50D));
		cities.add(new CityTemperature("Киренск", -49D));
		cities.add(new CityTemperature("Мама", -44D));
		// This name is added again later with -47. Both remain only if CityTemperatureComparator
		// returns nonzero for the pair. A comparator reading the name alone would keep this -49
		// entry and reject the later one.
		cities.add(new CityTemperature("Марково", -49D));
		cities.add(new CityTemperature("Наканно", -54D));
		cities.add(new CityTemperature("Невон", -48D));
		cities.add(new CityTemperature("Непа", -49D));
		cities.add(new CityTemperature("Орлинга", -45D));
		cities.add(new CityTemperature("Перевоз", -45D));
		cities.add(new CityTemperature("Преображенка", -50D));
		cities.add(new CityTemperature("Саянск", -39D));
		cities.add(new CityTemperature("Слюдянка", -28D));
		cities.add(new CityTemperature("Тайшет", -39D));
		cities.add(new CityTemperature("Тулун", -37D));
		cities.add(new CityTemperature("Усть-Ордынский", -38D));
		cities.add(new CityTemperature("Нальчик", -18D));
		cities.add(new CityTemperature("Калининград", -19D));
		cities.add(new CityTemperature("Элиста", -23D));
		cities.add(new CityTemperature("Калуга", -27D));
		cities.add(new CityTemperature("Апука", -28D));
		cities.add(new CityTemperature("Ича", -26D));
		// The same name recurs later with -39. If the comparator sees the two as equal, this -33
		// entry is the one kept, because the earlier element always wins a tie.
		cities.add(new CityTemperature("Ключи", -33D));
		cities.add(new CityTemperature("Козыревск", -35D));
		cities.add(new CityTemperature("Корф", -29D));
		cities.add(new CityTemperature("Кроноки", -20D));
		// Names are free text and may contain commas, periods and parentheses. The comparator and
		// toString receive them verbatim.
		cities.add(new CityTemperature("Лопатка, мыс", -13D));
		cities.add(new CityTemperature("Мильково", -36D));
		cities.add(new CityTemperature("Начики", -32D));
		cities.add(new CityTemperature("о. Беринга", -11D));
		cities.add(new CityTemperature("Оссора", -31D));
		cities.add(new CityTemperature("Октябрьская", -25D));
		cities.add(new CityTemperature("Петропавловск-Камчатский", -18D));
		cities.add(new CityTemperature("Семлячики", -15D));
		cities.add(new CityTemperature("Соболево", -30D));
		cities.add(new CityTemperature("Ука", -34D));
		cities.add(new CityTemperature("Усть-Воямполка", -34D));
		cities.add(new CityTemperature("Усть-Камчатск", -28D));
		cities.add(new CityTemperature("Усть-Хайрюзово", -30D));
		cities.add(new CityTemperature("Черкесск", -18D));
		cities.add(new CityTemperature("Кемь", -28D));
		cities.add(new CityTemperature("Луохи", -31D));
		cities.add(new CityTemperature("Олонец", -29D));
		cities.add(new CityTemperature("Паданы", -30D));
		cities.add(new CityTemperature("Петрозаводск", -28D));
		cities.add(new CityTemperature("Реболы", -33D));
		cities.add(new CityTemperature("Сортавала", -29D));
		cities.add(new CityTemperature("Кемерово", -39D));
		cities.add(new CityTemperature("Киселевск", -35D));
		cities.add(new CityTemperature("Кондома", -36D));
		cities.add(new CityTemperature("Мариинск", -39D));
		cities.add(new CityTemperature("Тайга", -39D));
		cities.add(new CityTemperature("Тисуль", -39D));
		cities.add(new CityTemperature("Топки", -37D));
		cities.add(new CityTemperature("Усть-Кабырза", -37D));
		cities.add(new CityTemperature("Киров", -32D));
		cities.add(new CityTemperature("Нагорское", -34D));
		cities.add(new CityTemperature("Савали", -33D));
		cities.add(new CityTemperature("Вендинга", -39D));
		cities.add(new CityTemperature("Воркута", -41D));
		cities.add(new CityTemperature("Объячево", -34D));
		cities.add(new CityTemperature("Петрунь", -43D));
		cities.add(new CityTemperature("Печора", -43D));
		cities.add(new CityTemperature("Сыктывкар", -36D));
		cities.add(new CityTemperature("Троицко-Печорск", -41D));
		cities.add(new CityTemperature("Усть-Уса", -41D));
		cities.add(new CityTemperature("Усть-Цильма", -39D));
		cities.add(new CityTemperature("Усть-Щугор", -45D));
		cities.add(new CityTemperature("Ухта", -39D));
		cities.add(new CityTemperature("Кострома", -31D));
		cities.add(new CityTemperature("Чухлома", -32D));
		cities.add(new CityTemperature("Шарья", -32D));
		cities.add(new CityTemperature("Красная Поляна", -9D));
		cities.add(new CityTemperature("Краснодар", -14D));
		cities.add(new CityTemperature("Приморско-Ахтарск", -20D));
		// Highest value in the table. Whether it sits at either end of cities depends on the
		// comparator, not on the value alone, so code calling first() or last() gets the
		// comparator's extremes.
		cities.add(new CityTemperature("Сочи", -2D));
		cities.add(new CityTemperature("Тихорецк", -17D));
		cities.add(new CityTemperature("Агата", -53D));
		cities.add(new CityTemperature("Ачинск", -36D));
		cities.add(new CityTemperature("Байкит", -50D));
		cities.add(new CityTemperature("Боготол", -37D));
		cities.add(new CityTemperature("Богучаны", -45D));
		cities.add(new CityTemperature("Ванавара", -51D));
		cities.add(new CityTemperature("Вельмо", -48D));
		cities.add(new CityTemperature("Верхнеимбатск", -47D));
		cities.add(new CityTemperature("Волочанка", -50D));
		cities.add(new CityTemperature("Диксон", -40D));
		cities.add(new CityTemperature("Дудинка", -47D));
		cities.add(new CityTemperature("Енисейск", -44D));
		cities.add(new CityTemperature("Ессей", -55D));
		cities.add(new CityTemperature("Игарка", -49D));
		cities.add(new CityTemperature("Канск", -40D));
		cities.add(new CityTemperature("Кежма", -48D));
		// Shares its name with the earlier -33 entry but has a different temperature. When the
		// comparator returns 0 for the pair, this add returns false and readers see -33 for that
		// name.
		cities.add(new CityTemperature("Ключи", -39D));
		cities.add(new CityTemperature("Красноярск", -37D));
		cities.add(new CityTemperature("Минусинск", -40D));
		cities.add(new CityTemperature("Таимба", -51D));
		// The same name is added again later with -32. The rule above applies: on a comparator
		// tie, only this -47 entry stays.
		cities.add(new CityTemperature("Троицкое", -47D));
		cities.add(new CityTemperature("Тура", -53D));
		cities.add(new CityTemperature("Туруханск", -48D));
		cities.add(new CityTemperature("Хатанга", -50D));
		cities.add(new CityTemperature("Челюскин, мыс", -41D));
		cities.add(new CityTemperature("Ярцево", -46D));
		cities.add(new CityTemperature("Ай-Петри", -18D));
		cities.add(new CityTemperature("Керчь", -13D));
		cities.add(new CityTemperature("Клепнино", -21D));
		cities.add(new CityTemperature("Севастополь", -11D));
		cities.add(new CityTemperature("Симферополь", -14D));
		cities.add(new CityTemperature("Феодосия", -12D));
		cities.add(new CityTemperature("Ялта", -6D));
		cities.add(new CityTemperature("Курган", -36D));
		cities.add(new CityTemperature("Курск", -24D));
		cities.add(new CityTemperature("Липецк", -27D));
		cities.add(new CityTemperature("Санкт-Петербург", -24D));
		cities.add(new CityTemperature("Свирица", -29D));
		cities.add(new CityTemperature("Тихвин", -29D));
		cities.add(new CityTemperature("Аркагала", -51D));
		cities.add(new CityTemperature("Брохово", -35D));
		// The name already ends in its own parentheses, so toString prints it with two
		// parenthesised parts, the second holding the temperature.
		cities.add(new CityTemperature("Магадан (Нагаева,бухта)", -28D));
		cities.add(new CityTemperature("Омсукчан", -48D));
		cities.add(new CityTemperature("Палатка", -35D));
		cities.add(new CityTemperature("Среднекан", -50D));
		cities.add(new CityTemperature("Сусуман", -54D));
		cities.add(new CityTemperature("Дмитров", -28D));
		cities.add(new CityTemperature("Троицкий АО", -26D));
		cities.add(new CityTemperature("Ковдор", -35D));
		cities.add(new CityTemperature("Краснощелье", -35D));
		cities.add(new CityTemperature("Ловозеро", -31D));
		cities.add(new CityTemperature("Мурманск", -30D));
		cities.add(new CityTemperature("Пялица", -25D));
		cities.add(new CityTemperature("Териберка", -22D));
		cities.add(new CityTemperature("Терско-Орловский", -22D));
		cities.add(new CityTemperature("Умба", -31D));
		cities.add(new CityTemperature("Юксопор", -24D));
		cities.add(new CityTemperature("Варандей", -36D));
		cities.add(new CityTemperature("Индига", -34D));
		cities.add(new CityTemperature("Канин Нос", -23D));
		cities.add(new CityTemperature("Коткино", -41D));
		cities.add(new CityTemperature("Нарьян-Мар", -39D));
		cities.add(new CityTemperature("Ходоварих", -32D));
		cities.add(new CityTemperature("Хоседа-Хард", -42D));
		cities.add(new CityTemperature("Арзамас", -32D));
		cities.add(new CityTemperature("Выкса", -30D));
		cities.add(new CityTemperature("Боровичи", -29D));
		cities.add(new CityTemperature("Великий Новгород", -28D));
		cities.add(new CityTemperature("Барабинск", -38D));
		cities.add(new CityTemperature("Болотное", -38D));
		cities.add(new CityTemperature("Карасук", -37D));
		cities.add(new CityTemperature("Кочки", -38D));
		cities.add(new CityTemperature("Купино", -38D));
		cities.add(new CityTemperature("Татарск", -37D));
		cities.add(new CityTemperature("Чулым", -38D));
		cities.add(new CityTemperature("Исиль-Куль", -36D));
		cities.add(new CityTemperature("Черлак", -36D));
		cities.add(new CityTemperature("Кувандык", -30D));
		cities.add(new CityTemperature("Орел", -25D));
		cities.add(new CityTemperature("Земетчино", -28D));
		cities.add(new CityTemperature("Пенза", -27D));
		cities.add(new CityTemperature("Бисер", -35D));
		cities.add(new CityTemperature("Ножовка", -34D));
		cities.add(new CityTemperature("Пермь", -35D));
		cities.add(new CityTemperature("Чердынь", -37D));
		cities.add(new CityTemperature("Агзу", -28D));
		cities.add(new CityTemperature("Анучино", -29D));
		cities.add(new CityTemperature("Богополь", -20D));
		cities.add(new CityTemperature("Владивосток", -22D));
		cities.add(new CityTemperature("Дальнереченск", -28D));
		cities.add(new CityTemperature("Кировский", -30D));
		cities.add(new CityTemperature("Мельничное", -31D));
		cities.add(new CityTemperature("Партизанск", -21D));
		cities.add(new CityTemperature("Посьет", -18D));
		cities.add(new CityTemperature("Рудная Пристань", -19D));
		cities.add(new CityTemperature("Великие Луки", -27D));
		cities.add(new CityTemperature("Псков", -26D));
		cities.add(new CityTemperature("Ростов-на-Дону", -19D));
		cities.add(new CityTemperature("Таганрог", -18D));
		cities.add(new CityTemperature("Рязань", -26D));
		// Identical in both fields to the entry just above. Any comparator reading only these two
		// fields returns 0 for the pair, so this add returns false and the set holds a single
		// Рязань.
		cities.add(new CityTemperature("Рязань", -26D));
		cities.add(new CityTemperature("Балашов", -29D));
		cities.add(new CityTemperature("Саратов", -25D));
		cities.add(new CityTemperature("Александровск-Сахалинский", -26D));
		cities.add(new CityTemperature("Долинск", -23D));
		cities.add(new CityTemperature("Кировское", -36D));
		cities.add(new CityTemperature("Корсаков", -19D));
		cities.add(new CityTemperature("Курильск", -15D));
		cities.add(new CityTemperature("Макаров", -23D));
		cities.add(new CityTemperature("Невельск", -16D));
		cities.add(new CityTemperature("Ноглики", -30D));
		cities.add(new CityTemperature("Оха", -29D));
		cities.add(new CityTemperature("Погиби", -30D));
		cities.add(new CityTemperature("Поронайск", -26D));
		cities.add(new CityTemperature("Рыбновск", -33D));
		cities.add(new CityTemperature("Южно-Курильск", -12D));
		cities.add(new CityTemperature("Южно-Сахалинск", -21D));
		cities.add(new CityTemperature("Верхотурье", -36D));
		cities.add(new CityTemperature("Екатеринбург", -32D));
		cities.add(new CityTemperature("Каменск-Уральский", -33D));
		cities.add(new CityTemperature("Туринск", -36D));
		cities.add(new CityTemperature("Шамары", -36D));
		cities.add(new CityTemperature("Владикавказ", -13D));
		cities.add(new CityTemperature("Смоленск", -25D));
		cities.add(new CityTemperature("Арзгир", -22D));
		cities.add(new CityTemperature("Кисловодск", -16D));
		cities.add(new CityTemperature("Невинномысск", -18D));
		cities.add(new CityTemperature("Пятигорск", -20D));
		cities.add(new CityTemperature("Ставрополь", -18D));
		cities.add(new CityTemperature("Тамбов", -27D));
		cities.add(new CityTemperature("Бугульма", -33D));
		cities.add(new CityTemperature("Елабуга", -32D));
		cities.add(new CityTemperature("Казань", -31D));
		cities.add(new CityTemperature("Бежецк", -31D));
		cities.add(new CityTemperature("Ржев", -28D));
		cities.add(new CityTemperature("Тверь", -29D));
		cities.add(new CityTemperature("Александровское", -42D));
		cities.add(new CityTemperature("Колпашево", -42D));
		cities.add(new CityTemperature("Средний Васюган", -39D));
		cities.add(new CityTemperature("Томск", -39D));
		cities.add(new CityTemperature("Усть-Озерное", -43D));
		cities.add(new CityTemperature("Кызыл", -47D));
		cities.add(new CityTemperature("Тула", -26D));
		// The suffix makes this a different string from the later plain Березово, so name-based
		// ordering treats the two as separate elements. The same holds for the ХМАО and ЯНАО names
		// elsewhere.
		cities.add(new CityTemperature("Березово ХМАО", -42D));
		cities.add(new CityTemperature("Демьянское", -40D));
		cities.add(new CityTemperature("Кондинское ХМАО", -39D));
		cities.add(new CityTemperature("Леуши", -37D));
		cities.add(new CityTemperature("Марресаля", -40D));
		cities.add(new CityTemperature("Надым", -45D));
		cities.add(new CityTemperature("Октябрьское", -41D));
		cities.add(new CityTemperature("Салехард", -43D));
		cities.add(new CityTemperature("Сосьва", -44D));
		cities.add(new CityTemperature("Сургут", -43D));
		cities.add(new CityTemperature("Тарко-Сале ЯНАО", -47D));
		cities.add(new CityTemperature("Тобольск", -39D));
		cities.add(new CityTemperature("Тюмень", -35D));
		cities.add(new CityTemperature("Угут", -42D));
		cities.add(new CityTemperature("Уренгой", -48D));
		cities.add(new CityTemperature("Ханты-Мансийск", -41D));
		cities.add(new CityTemperature("Глазов", -35D));
		cities.add(new CityTemperature("Ижевск", -33D));
		cities.add(new CityTemperature("Сарапул", -33D));
		cities.add(new CityTemperature("Сурское", -31D));
		cities.add(new CityTemperature("Ульяновск", -33D));
		cities.add(new CityTemperature("Аян", -28D));
		cities.add(new CityTemperature("Байдуков", -30D));
		cities.add(new CityTemperature("Бикин", -30D));
		cities.add(new CityTemperature("Бира", -31D));
		cities.add(new CityTemperature("Биробиджан", -31D));
		cities.add(new CityTemperature("Вяземский", -29D));
		cities.add(new CityTemperature("Гвасюги", -33D));
		cities.add(new CityTemperature("Гроссевичи", -22D));
		cities.add(new CityTemperature("Де-Кастри", -27D));
		cities.add(new CityTemperature("Джаорэ", -30D));
		cities.add(new CityTemperature("Екатерино-Никольское", -29D));
		cities.add(new CityTemperature("Им. Полины Осипенко", -40D));
		cities.add(new CityTemperature("Комсомольск-на-Амуре", -36D));
		cities.add(new CityTemperature("Нижнетамбовское", -36D));
		cities.add(new CityTemperature("Николаевск-на-Амуре", -33D));
		cities.add(new CityTemperature("Облучье", -36D));
		cities.add(new CityTemperature("Охотск", -32D));
		cities.add(new CityTemperature("Сизиман", -26D));
		cities.add(new CityTemperature("Советская Гавань", -25D));
		cities.add(new CityTemperature("Софийский Прииск", -42D));
		cities.add(new CityTemperature("Средний Ургал", -40D));
		// Second use of this name; the first was added with -47. Under a name-only comparator this
		// call returns false and -47 is kept.
		cities.add(new CityTemperature("Троицкое", -32D));
		cities.add(new CityTemperature("Хабаровск", -29D));
		cities.add(new CityTemperature("Чумикан", -32D));
		cities.add(new CityTemperature("Энкэн", -28D));
		cities.add(new CityTemperature("Абакан", -37D));
		cities.add(new CityTemperature("Шира", -36D));
		cities.add(new CityTemperature("Верхнеуральск", -35D));
		cities.add(new CityTemperature("Нязепетровск", -34D));
		cities.add(new CityTemperature("Челябинск", -32D));
		cities.add(new CityTemperature("Грозный", -17D));
		cities.add(new CityTemperature("Порецкое", -30D));
		cities.add(new CityTemperature("Чебоксары", -32D));
		cities.add(new CityTemperature("Анадырь", -39D));
		cities.add(new CityTemperature("Березово", -50D));
		// Second use of this name; the first was added with -49. The earlier value is kept
		// whenever the comparator ties them.
		cities.add(new CityTemperature("Марково", -47D));
		cities.add(new CityTemperature("Омолон", -47D));
		cities.add(new CityTemperature("Островное", -50D));
		cities.add(new CityTemperature("Усть-Олой", -51D));
		cities.add(new CityTemperature("Эньмувеем", -48D));
		cities.add(new CityTemperature("Алдан", -41D));
		cities.add(new CityTemperature("Аллах-Юнь", -54D));
		cities.add(new CityTemperature("Амга", -54D));
		cities.add(new CityTemperature("Батамай", -53D));
		cities.add(new CityTemperature("Бердигястях", -54D));
		cities.add(new CityTemperature("Буяга", -52D));
		cities.add(new CityTemperature("Верхоянск", -58D));
		cities.add(new CityTemperature("Вилюйск", -52D));
		cities.add(new CityTemperature("Витим", -50D));
		cities.add(new CityTemperature("Воронцово", -51D));
		cities.add(new CityTemperature("Джалинда", -56D));
		cities.add(new CityTemperature("Джарджан", -54D));
		cities.add(new CityTemperature("Джикимда", -51D));
		cities.add(new CityTemperature("Дружина", -52D));
		cities.add(new CityTemperature("Екючю", -58D));
		cities.add(new CityTemperature("Жиганск", -52D));
		cities.add(new CityTemperature("Зырянка", -50D));
		cities.add(new CityTemperature("Исить", -50D));
		cities.add(new CityTemperature("Иэма", -57D));
		cities.add(new CityTemperature("Крест-Хальджай", -54D));
		cities.add(new CityTemperature("Кюсюр", -52D));
		cities.add(new CityTemperature("Ленск", -50D));
		cities.add(new CityTemperature("Нагорный", -40D));
		cities.add(new CityTemperature("Нера", -58D));
		cities.add(new CityTemperature("Нюрба", -53D));
		cities.add(new CityTemperature("Нюя", -50D));
		// Lowest value in the table at -59, three degrees below the many -56 to -58 entries
		// nearby.
		cities.add(new CityTemperature("Оймякон", -59D));
		cities.add(new CityTemperature("Олекминск", -49D));
		cities.add(new CityTemperature("Оленек", -55D));
		cities.add(new CityTemperature("Охотский Перевоз", -54D));
		cities.add(new CityTemperature("Сангар", -50D));
		cities.add(new CityTemperature("Саскылах", -53D));
		cities.add(new CityTemperature("Среднеколымск", -50D));
		cities.add(new CityTemperature("Сунтар", -52D));
		cities.add(new CityTemperature("Сухана", -58D));
		cities.add(new CityTemperature("Сюльдюкар", -53D));
		cities.add(new CityTemperature("Сюрен-Кюель", -46D));
		cities.add(new CityTemperature("Токо", -51D));
		cities.add(new CityTemperature("Томмот", -50D));
		cities.add(new CityTemperature("Томпо", -54D));
		cities.add(new CityTemperature("Туой-Хая", -52D));
		cities.add(new CityTemperature("Тяня", -50D));
		cities.add(new CityTemperature("Усть-Мая", -52D));
		cities.add(new CityTemperature("Усть-Миль", -51D));
		cities.add(new CityTemperature("Усть-Мома", -56D));
		cities.add(new CityTemperature("Чульман", -43D));
		cities.add(new CityTemperature("Чурапча", -54D));
		cities.add(new CityTemperature("Шелагонцы", -57D));
		cities.add(new CityTemperature("Эйк", -52D));
		cities.add(new CityTemperature("Якутск", -52D));
		cities.add(new CityTemperature("Ярославль", -31D));
		// Last preset add. Once the block finishes, the set holds every entry the comparator
		// accepted. Any later change comes from code elsewhere that calls add or remove on the
		// public set.
		cities.add(new CityTemperature("Завод", -37D));
	}

	/**
	 * Assigns both fields with no validation. Any double is accepted, including NaN, the
	 * infinities and positive values, and so is a null name. The fields are final, so this is
	 * their only assignment and an instance never changes afterwards. The static block calls this
	 * constructor while the class is still initializing, which works because it reads no static
	 * state.
	 */
	public CityTemperature(String name, double temperature) {
		this.name = name;
		this.temperature = temperature;
	}

	/**
	 * Gives the text seen whenever an entry is printed, concatenated or rendered through
	 * String.valueOf. The unit and number are appended here rather than stored, so name stays bare
	 * for the comparator.
	 */
	@Override
	public String toString() {
		// Double.isNaN is required because NaN compares unequal to every value, itself included. A
		// test written as temperature == Double.NaN would be false even for the user entry, which
		// would then print as " Задано пользователем (NaN °C)".
		if (Double.isNaN(temperature)) {
			// The user entry is printed as its name alone, leading space included, since it has no
			// number to show.
			return name;
		} else {
			// Concatenating a double uses Double.toString, so -36D becomes "-36.0" and the result
			// is "Барнаул (-36.0 °C)". A fractional value such as -0.5 prints as "-0.5", and an
			// infinite one prints as "Infinity" or "-Infinity" inside the same parentheses.
			return name + " (" + temperature + " °C)";
		}
	}
}
