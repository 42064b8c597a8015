/*
 * Models the CenOpePaDiEnel request as a tree of exchange structures and gives typed read access
 * to its values. The root holds one nested Global. Global holds nine simple fields and one nested
 * Sections, and Sections holds a single string field that can carry several values. Each
 * constructor registers its definitions with the base ExchangeStructure and keeps the start index
 * that the append call returns; each getter then reads at that index plus a fixed offset. The
 * interface's getGlobal has the same signature as the getter in the nested __CenOpePaDiEnel__
 * class.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * Interfaz de la estructura <code>CenOpePaDiEnel</code>.
 */
public interface ICenOpePaDiEnelRequest extends Request, IValidable {

	/**
	 * Entry point to all request data: every field is reached through the returned Global and its
	 * Sections.
	 */
	public Global getGlobal() throws InvalidRequest;

	public static class __CenOpePaDiEnel__ extends ExchangeStructure {
		//{{FIELDS_DECLARATIONS
		private int									nInitialComplexDefinition;
		//}}FIELDS_DECLARATIONS

		protected __CenOpePaDiEnel__(String nameAlias, boolean repeatable, boolean mandatory) {
			super(nameAlias, mandatory, repeatable);
			//{{NESTED_STRUCT
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Global() };
			// Returns the position of Global among the complex definitions; getGlobal reads at
			// offset 0 from it, so Global must stay first in the array above.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			//}}NESTED_STRUCT
		}

		//{{CONSTRUCTORS
		public __CenOpePaDiEnel__() {
			this("CenOpePaDiEnel", false, false);
			// The arranger is set only in the public constructor, after the protected one has
			// registered the definitions.
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		//}}CONSTRUCTORS

		//{{GETTERS
		public Global getGlobal() throws InvalidRequest {
			// Reads instance 0, the first Global; the cast relies on the first complex definition
			// being a Global.
			return  (Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		//}}GETTERS
	} // __CenOpePaDiEnel__

	public static class Global extends ExchangeStructure {
		//{{FIELDS_DECLARATIONS
		private int									nInitialSimpleDefinition;
		/**
		 * Start index of Sections among the inherited complex definitions, set in the constructor
		 * and used only by getSections.
		 */
		private int									nInitialComplexDefinition;
		//}}FIELDS_DECLARATIONS

		protected Global(String nameAlias, boolean repeatable, boolean mandatory) {
			super(nameAlias, mandatory, repeatable);
			//{{SIMPLE_STRUCT
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				  new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Normaly a group", true)
				, new ExchangeVariable_String("tech_code", "Type of Power Stations", true)
				, new ExchangeVariable_Date("date_day", "", true)
				, new ExchangeVariable_String("cod_origin_energy", "", true)
				, new ExchangeVariable_String("cod_unit_energy", "", true)
				, new ExchangeVariable_String("cod_unit_power", "", true)
				, new ExchangeVariable_String("cod_function", "", true)
				, new ExchangeVariable_String("periodicidad", "", true)
				, new ExchangeVariable_Long("id_arbol", "")
			};
			// Getters index simpleDefinitions from this start index with offsets 0 to 8, in the
			// order of the array above, so adding, removing or reordering an entry shifts every
			// getter after it.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions); 
			//}}SIMPLE_STRUCT
			//{{NESTED_STRUCT
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Sections() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			//}}NESTED_STRUCT
		}

		//{{CONSTRUCTORS
		public Global() {
			this("Global", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		//}}CONSTRUCTORS

		//{{GETTERS
		public Sections getSections() throws InvalidRequest {
			// Offset 0 resolves to the Sections definition appended just above, and instance 0 is
			// returned.
			return  (Sections)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public long getIdSecuencialElementos() throws InvalidRequest {
			// Unboxes to a primitive long, whereas getIdArbol at offset 8 returns the boxed Long.
			return (((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue());
		}

		public String getTechCode() throws InvalidRequest {
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
		}

		public Date getDateDay() throws InvalidRequest {
			// Offset 2 is the date_day entry, an ExchangeVariable_Date, hence the Date cast.
			return ((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
		}

		public String getCodOriginEnergy() throws InvalidRequest {
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
		}

		public String getCodUnitEnergy() throws InvalidRequest {
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));
		}

		public String getCodUnitPower() throws InvalidRequest {
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false));
		}

		public String getCodFunction() throws InvalidRequest {
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false));
		}

		public String getPeriodicidad() throws InvalidRequest {
			// Offset 7 is periodicidad, the eighth entry of the definition array.
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false));
		}

		/**
		 * The only Global field declared without the third constructor argument, and the only one
		 * returned as a boxed Long.
		 */
		public Long getIdArbol() throws InvalidRequest {
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false));
		}
		//}}GETTERS

		public static class Sections extends ExchangeStructure {
			//{{FIELDS_DECLARATIONS
			private int									nInitialSimpleDefinition;
			//}}FIELDS_DECLARATIONS

			protected Sections(String nameAlias, boolean repeatable, boolean mandatory) {
				super(nameAlias, mandatory, repeatable);
				//{{SIMPLE_STRUCT
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					  new ExchangeVariable_String("cod_section", "Sections to be shown")
				};
				// Offset 0 from this index is cod_section, the single simple definition of
				// Sections.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions); 
				//}}SIMPLE_STRUCT
			}

			//{{CONSTRUCTORS
			public Sections() {
				this("sections", false, false);
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			//}}CONSTRUCTORS

			//{{GETTERS
			public int getCodSectionCount() throws InvalidRequest {
				// Number of values held by cod_section; valid indexes for getCodSection run from 0
				// to this count minus one.
				return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
			}

			public String getCodSection(int i) throws InvalidRequest {
				// Reads value i directly from the variable rather than through readFieldValue, so
				// the one cod_section definition yields a list of section codes.
				return ((String)simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(i));
			}
			//}}GETTERS
 
		} // Sections
	} // Global
}
