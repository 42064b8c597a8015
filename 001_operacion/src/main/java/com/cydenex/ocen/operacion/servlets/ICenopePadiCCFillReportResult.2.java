package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Classes declared inside an interface are implicitly public and static. That is why Arranques,
 * CurvaCarga and BalanceEnergia can be created without any implementing instance.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable
{
	
	/**
	 * This structure holds three string variables, grupo, parada and arranque. Its public
	 * constructor names it "arranques".
	 */
	public class Arranques extends ExchangeStructure3
	{
		private int					nInitialSimpleDefinition;

		protected Arranques(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// This is a local array that exists only during construction. The setters index the
			// inherited simpleDefinitions array instead, and reach these same entries through
			// nInitialSimpleDefinition.
			ExchangeVariable[] simpleDefinitions =
			{
				new ExchangeVariable_String("grupo", ""),
				new ExchangeVariable_String("parada", ""),
				new ExchangeVariable_String("arranque", "")
			};
			// The value returned here is the base that every setter adds its position to, so the
			// order of the entries above fixes the offsets: grupo is +0, parada +1 and arranque
			// +2. Inserting or reordering an entry without shifting the setters makes them write
			// the wrong variable.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Arranques()
		{
			// Arranques is the only structure here built as repeatable (true). Every other
			// structure in this file passes false for both repeatable and mandatory.
			this("arranques", true, false);
			// The arranger is installed only in the public constructor. An instance created
			// through the protected constructor, as a subclass would do, has no arranger set by
			// this class.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 Establece el valor de grupo
		 @param grupo el nuevo valor de grupo
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setGrupo(String grupo) throws InvalidResult
		{
			// The value is written first, then the same entry is passed to updateSimpleStructure.
			// Both calls have to use the same offset.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], grupo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		/**
		 Establece el valor de parada
		 @param parada el nuevo valor de parada
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setParada(String parada) throws InvalidResult
		{
			// Offset +1 is parada, the second entry in the constructor's list.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], parada);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
		/**
		 Establece el valor de arranque
		 @param arranque el nuevo valor de arranque
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setArranque(String arranque) throws InvalidResult
		{
			// Offset +2 is arranque, the last of the three entries. An offset beyond it would step
			// past what this class registered.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], arranque);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
	}

	/**
	 * This structure holds one child structure, Imagen, which is set through setImagen at complex
	 * offset 0.
	 */
	public class CurvaCarga extends ExchangeStructure3
	{
		private int					nInitialComplexDefinition;

		protected CurvaCarga(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// This is a local array used only to register the child. The setter reaches that child
			// through the inherited complexDefinitions array at nInitialComplexDefinition.
			ExchangeStructure[] complexDefinitions =
			{
				new Imagen()

			};
			// setImagen adds 0 to this base because Imagen is the single entry in the array above.
			// A child appended after it would sit at +1 and need its own setter using that offset.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public CurvaCarga()
		{
			this("curvaCarga", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 Forma de llegar a la estructura compleja imagen.
		 @param imagen El nuevo valor para la estructura
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setImagen(Imagen imagen) throws InvalidResult
		{
			ExchangeStructure targetStructure = null;

			// The write goes to whatever structure this call returns for offset 0. The
			// complexDefinitions entry is only passed on afterwards.
			targetStructure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
			// The caller's Imagen is handed over whole, so its ruta has to be set before or after
			// this call through that instance.
			targetStructure.writeOnlyInstance(imagen);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Imagen is declared static, so callers can build it on their own, set its ruta and hand
		 * it to setImagen.
		 */
		public static class Imagen extends ExchangeStructure3
		{
			private int					nInitialField;

			protected Imagen(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields =
				{
					new ExchangeVariable_String("ruta", "")
				};
				// Imagen registers its variable through appendFields rather than
				// appendSimpleDefinitions, so this base is an offset into the inherited fields
				// array. setRuta therefore pairs fields with updateField. Using the
				// simpleDefinitions calls there would index a different array.
				nInitialField = appendFields(fields);
			}

			public Imagen()
			{
				this("imagen", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 Establece el valor de ruta
			 @param ruta el nuevo valor de ruta
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setRuta(String ruta) throws InvalidResult
			{
				// Offset +0 refers to ruta, the single entry registered in the constructor. The
				// same entry is passed to updateField on the next line.
				writeFieldValueObj(fields[nInitialField + 0], ruta);
				updateField(fields[nInitialField + 0]);
			}
		}
	}

	/**
	 * This structure groups three child structures whose variable lists are identical. They differ
	 * only in the names passed by their public constructors: "grupoI", "grupoII" and "grupoIII".
	 */
	public class BalanceEnergia extends ExchangeStructure3
	{
		private int					nInitialComplexDefinition;

		protected BalanceEnergia(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// The three children are created here with their public constructors, so each one
			// already has its arranger when it is registered.
			ExchangeStructure[] complexDefinitions =
			{
				new GrupoI(),
				new GrupoII(),
				new GrupoIII()

			};
			// The base returned here is shared by setGrupoI, setGrupoII and setGrupoIII at +0, +1
			// and +2. This matches the order GrupoI, GrupoII, GrupoIII in the array above, so
			// reordering that array swaps which child each setter reaches.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public BalanceEnergia()
		{
			this("balanceEnergia", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 Forma de llegar a la estructura compleja grupoI.
		 @param grupoI El nuevo valor para la estructura
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setGrupoI(GrupoI grupoI) throws InvalidResult
		{
			ExchangeStructure targetStructure = null;

			// The offset given to readFinalStructureForWrite and the one used for
			// complexDefinitions two lines down have to be the same. Otherwise the value goes into
			// one child and a different child is passed to updateComplexStructure.
			targetStructure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
			targetStructure.writeOnlyInstance(grupoI);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 Forma de llegar a la estructura compleja grupoII.
		 @param grupoII El nuevo valor para la estructura
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setGrupoII(GrupoII grupoII) throws InvalidResult
		{
			ExchangeStructure targetStructure = null;

			// Offset +1 is GrupoII, the second entry registered in the constructor. Both calls in
			// this method use it.
			targetStructure = readFinalStructureForWrite(nInitialComplexDefinition + 1);
			targetStructure.writeOnlyInstance(grupoII);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}
		/**
		 Forma de llegar a la estructura compleja grupoIII.
		 @param grupoIII El nuevo valor para la estructura
		 @throws InvalidResult Se produce cuando el parametro no es valido
		 */
		public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult
		{
			ExchangeStructure targetStructure = null;

			// Offset +2 is GrupoIII, the third and last entry registered in the constructor. Both
			// calls in this method use it.
			targetStructure = readFinalStructureForWrite(nInitialComplexDefinition + 2);
			targetStructure.writeOnlyInstance(grupoIII);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}
		/**
		 * GrupoI is declared static, so callers can build it, fill its twelve values and pass it
		 * to setGrupoI.
		 */
		public static class GrupoI extends ExchangeStructure3
		{
			private int					nInitialSimpleDefinition;

			protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// GrupoII and GrupoIII declare the same twelve names in the same order. Each class
				// keeps its own base and its own setters, so editing this list means changing this
				// class's setters, and the other two lists stay as they are unless they are edited
				// separately.
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_String("eBrutaDia", ""),
					new ExchangeVariable_String("eBrutaMes", ""),
					new ExchangeVariable_String("eBrutaAnio", ""),
					new ExchangeVariable_String("eNetaDia", ""),
					new ExchangeVariable_String("eNetaMes", ""),
					new ExchangeVariable_String("eNetaAnio", ""),
					new ExchangeVariable_String("consumoMWhDia", ""),
					new ExchangeVariable_String("consumoMWhMes", ""),
					new ExchangeVariable_String("consumoMWhAnio", ""),
					new ExchangeVariable_String("consumoPercentDia", ""),
					new ExchangeVariable_String("consumoPercentMes", ""),
					new ExchangeVariable_String("consumoPercentAnio", "")
				};
				// Twelve entries are registered, so the setters below use offsets 0 through 11
				// from this base. For example, with a base of 4, setConsumoMWhDia would address
				// entry 10 (4 + 6).
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoI()
			{
				this("grupoI", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 Establece el valor de eBrutaDia
			 @param eBrutaDia el nuevo valor de eBrutaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult
			{
				// The offsets run in triples, each in Dia, Mes, Anio order: eBruta at 0 to 2,
				// eNeta at 3 to 5, consumoMWh at 6 to 8 and consumoPercent at 9 to 11.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			/**
			 Establece el valor de eBrutaMes
			 @param eBrutaMes el nuevo valor de eBrutaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			/**
			 Establece el valor de eBrutaAnio
			 @param eBrutaAnio el nuevo valor de eBrutaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			/**
			 Establece el valor de eNetaDia
			 @param eNetaDia el nuevo valor de eNetaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaDia(String eNetaDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			/**
			 Establece el valor de eNetaMes
			 @param eNetaMes el nuevo valor de eNetaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaMes(String eNetaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			/**
			 Establece el valor de eNetaAnio
			 @param eNetaAnio el nuevo valor de eNetaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaAnio(String eNetaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			/**
			 Establece el valor de consumoMWhDia
			 @param consumoMWhDia el nuevo valor de consumoMWhDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			/**
			 Establece el valor de consumoMWhMes
			 @param consumoMWhMes el nuevo valor de consumoMWhMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			/**
			 Establece el valor de consumoMWhAnio
			 @param consumoMWhAnio el nuevo valor de consumoMWhAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			/**
			 Establece el valor de consumoPercentDia
			 @param consumoPercentDia el nuevo valor de consumoPercentDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			/**
			 Establece el valor de consumoPercentMes
			 @param consumoPercentMes el nuevo valor de consumoPercentMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			/**
			 Establece el valor de consumoPercentAnio
			 @param consumoPercentAnio el nuevo valor de consumoPercentAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult
			{
				// +11 is the last of the twelve entries. A setter with a higher offset would reach
				// past what this class registered.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
		}

		public static class GrupoII extends ExchangeStructure3
		{
			private int					nInitialSimpleDefinition;

			protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_String("eBrutaDia", ""),
					new ExchangeVariable_String("eBrutaMes", ""),
					new ExchangeVariable_String("eBrutaAnio", ""),
					new ExchangeVariable_String("eNetaDia", ""),
					new ExchangeVariable_String("eNetaMes", ""),
					new ExchangeVariable_String("eNetaAnio", ""),
					new ExchangeVariable_String("consumoMWhDia", ""),
					new ExchangeVariable_String("consumoMWhMes", ""),
					new ExchangeVariable_String("consumoMWhAnio", ""),
					new ExchangeVariable_String("consumoPercentDia", ""),
					new ExchangeVariable_String("consumoPercentMes", ""),
					new ExchangeVariable_String("consumoPercentAnio", "")
				};
				// The same rule as in GrupoI applies here: the setters below use offsets 0 to 11
				// from this base, in the order of the list above.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoII()
			{
				// The name passed here is the only thing that sets this class apart from GrupoI
				// and GrupoIII.
				this("grupoII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 Establece el valor de eBrutaDia
			 @param eBrutaDia el nuevo valor de eBrutaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			/**
			 Establece el valor de eBrutaMes
			 @param eBrutaMes el nuevo valor de eBrutaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			/**
			 Establece el valor de eBrutaAnio
			 @param eBrutaAnio el nuevo valor de eBrutaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			/**
			 Establece el valor de eNetaDia
			 @param eNetaDia el nuevo valor de eNetaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaDia(String eNetaDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			/**
			 Establece el valor de eNetaMes
			 @param eNetaMes el nuevo valor de eNetaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaMes(String eNetaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			/**
			 Establece el valor de eNetaAnio
			 @param eNetaAnio el nuevo valor de eNetaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaAnio(String eNetaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			/**
			 Establece el valor de consumoMWhDia
			 @param consumoMWhDia el nuevo valor de consumoMWhDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			/**
			 Establece el valor de consumoMWhMes
			 @param consumoMWhMes el nuevo valor de consumoMWhMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			/**
			 Establece el valor de consumoMWhAnio
			 @param consumoMWhAnio el nuevo valor de consumoMWhAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			/**
			 Establece el valor de consumoPercentDia
			 @param consumoPercentDia el nuevo valor de consumoPercentDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			/**
			 Establece el valor de consumoPercentMes
			 @param consumoPercentMes el nuevo valor de consumoPercentMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			/**
			 Establece el valor de consumoPercentAnio
			 @param consumoPercentAnio el nuevo valor de consumoPercentAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
		}

		public static class GrupoIII extends ExchangeStructure3
		{
			private int					nInitialSimpleDefinition;

			protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_String("eBrutaDia", ""),
					new ExchangeVariable_String("eBrutaMes", ""),
					new ExchangeVariable_String("eBrutaAnio", ""),
					new ExchangeVariable_String("eNetaDia", ""),
					new ExchangeVariable_String("eNetaMes", ""),
					new ExchangeVariable_String("eNetaAnio", ""),
					new ExchangeVariable_String("consumoMWhDia", ""),
					new ExchangeVariable_String("consumoMWhMes", ""),
					new ExchangeVariable_String("consumoMWhAnio", ""),
					new ExchangeVariable_String("consumoPercentDia", ""),
					new ExchangeVariable_String("consumoPercentMes", ""),
					new ExchangeVariable_String("consumoPercentAnio", "")
				};
				// The same rule as in GrupoI applies here: the setters below use offsets 0 to 11
				// from this base, in the order of the list above.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public GrupoIII()
			{
				// The name passed here is the only thing that sets this class apart from GrupoI
				// and GrupoII.
				this("grupoIII", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 Establece el valor de eBrutaDia
			 @param eBrutaDia el nuevo valor de eBrutaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaDia(String eBrutaDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], eBrutaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			/**
			 Establece el valor de eBrutaMes
			 @param eBrutaMes el nuevo valor de eBrutaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaMes(String eBrutaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], eBrutaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			/**
			 Establece el valor de eBrutaAnio
			 @param eBrutaAnio el nuevo valor de eBrutaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setEBrutaAnio(String eBrutaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], eBrutaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			/**
			 Establece el valor de eNetaDia
			 @param eNetaDia el nuevo valor de eNetaDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaDia(String eNetaDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], eNetaDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			/**
			 Establece el valor de eNetaMes
			 @param eNetaMes el nuevo valor de eNetaMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaMes(String eNetaMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], eNetaMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			/**
			 Establece el valor de eNetaAnio
			 @param eNetaAnio el nuevo valor de eNetaAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setENetaAnio(String eNetaAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], eNetaAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			/**
			 Establece el valor de consumoMWhDia
			 @param consumoMWhDia el nuevo valor de consumoMWhDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhDia(String consumoMWhDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], consumoMWhDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			/**
			 Establece el valor de consumoMWhMes
			 @param consumoMWhMes el nuevo valor de consumoMWhMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhMes(String consumoMWhMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], consumoMWhMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			/**
			 Establece el valor de consumoMWhAnio
			 @param consumoMWhAnio el nuevo valor de consumoMWhAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoMWhAnio(String consumoMWhAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], consumoMWhAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			/**
			 Establece el valor de consumoPercentDia
			 @param consumoPercentDia el nuevo valor de consumoPercentDia
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentDia(String consumoPercentDia) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], consumoPercentDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			/**
			 Establece el valor de consumoPercentMes
			 @param consumoPercentMes el nuevo valor de consumoPercentMes
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentMes(String consumoPercentMes) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], consumoPercentMes);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			/**
			 Establece el valor de consumoPercentAnio
			 @param consumoPercentAnio el nuevo valor de consumoPercentAnio
			 @throws InvalidResult Se produce cuando el parametro no es valido
			 */
			public void setConsumoPercentAnio(String consumoPercentAnio) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], consumoPercentAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
		}
	}
}
