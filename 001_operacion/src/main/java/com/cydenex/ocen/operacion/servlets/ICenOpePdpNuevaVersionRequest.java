/*
 * Describes the input of one request as a tree of exchange structures: a Long field idPdp plus
 * twelve nested structures, m1 to m12, each holding four Double fields. __CenOpePdpNuevaVersion__
 * builds the root. It appends the simple variable first and then the twelve structures, and keeps
 * the base index that each append returns. Every getter reads its value by adding a fixed offset
 * to one of those bases, so the order of the definition arrays and the offsets in the getters must
 * stay aligned. Getters throw InvalidRequest, while each exists method turns both a null value and
 * an InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Combines Request and IValidable with getter/exists pairs for idPdp and the twelve month
 * structures. The classes declared inside are implicitly static because they are members of an
 * interface, so they can be built with plain new and need no enclosing instance.
 */
public interface ICenOpePdpNuevaVersionRequest extends Request, IValidable {

	/**
	 * The getters here declare InvalidRequest. The same-signature methods of
	 * __CenOpePdpNuevaVersion__ show the pattern: the getter propagates the failure, and existsM1
	 * returns false for both a failure and a null.
	 */
	public M1 getM1() throws InvalidRequest;
	public boolean existsM1();
	/**
	 * M2 is the second entry of the root's structure list, read at offset 1 from its base.
	 */
	public M2 getM2() throws InvalidRequest;
	public boolean existsM2();
	public M3 getM3() throws InvalidRequest;
	public boolean existsM3();
	/**
	 * M4 is read at offset 3 from the structure base in __CenOpePdpNuevaVersion__, the fourth
	 * entry of its complexDefinitions array.
	 */
	public M4 getM4() throws InvalidRequest;
	public boolean existsM4();
	public M5 getM5() throws InvalidRequest;
	public boolean existsM5();
	public M6 getM6() throws InvalidRequest;
	public boolean existsM6();
	/**
	 * M7 sits at offset 6. The position Mn always maps to offset n minus one.
	 */
	public M7 getM7() throws InvalidRequest;
	public boolean existsM7();
	public M8 getM8() throws InvalidRequest;
	public boolean existsM8();
	public M9 getM9() throws InvalidRequest;
	public boolean existsM9();
	/**
	 * M10 is read at offset 9 from the structure base.
	 */
	public M10 getM10() throws InvalidRequest;
	public boolean existsM10();
	public M11 getM11() throws InvalidRequest;
	public boolean existsM11();
	/**
	 * M12 is the last structure, at offset 11. Adding a thirteenth would need a new entry after it
	 * and a getter at offset 12.
	 */
	public M12 getM12() throws InvalidRequest;
	public boolean existsM12();
	/**
	* Identificador de la PDP CENOPE_PDP_PRESUPUESTOS
	* @return Long
	*/
	public Long getIdPdp() throws InvalidRequest;
	
	/**
	* Identificador de la PDP CENOPE_PDP_PRESUPUESTOS
	* @return boolean
	*/
	public boolean existsIdPdp();

	/**
	 * Root structure of the request, named "CenOpePdpNuevaVersion" by its public constructor. Its
	 * getters mirror the interface's signatures but resolve each value through ExchangeStructure3
	 * lookups by computed index. The class also carries a per-instance Session that package code
	 * swaps through writeSession and reads through readSession.
	 */
	public class __CenOpePdpNuevaVersion__ extends ExchangeStructure3 {

		/**
		 * Holds the index returned by appendSimpleDefinitions, which getIdPdp uses as its base.
		 * With one simple variable, idPdp is read at this base plus 0.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Holds the index returned by appendComplexDefinitions, which each getMn uses as its base.
		 * getM1 adds 0 and getM12 adds 11, one per entry in the array built by the constructor.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Held per instance, so each request keeps its own Session, and writeSession
		 * replaces it only for the instance it is called on.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Registers the field layout in a fixed order: simple variables, then structures. Unlike
		 * the public constructor, it installs no arranger.
		 */
		protected __CenOpePdpNuevaVersion__(String strName, boolean bRepeatable,
			boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			// Local array, only read here. The getters index the inherited simpleDefinitions
			// field, which is a different variable from this local of the same name.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Long("idPdp", "Identificador de la PDP CENOPE_PDP_PRESUPUESTOS", true),
			};
			// Must run before any getter, because getIdPdp depends on this stored base index.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			// The position in this array is the offset each getter adds to
			// nInitialComplexDefinition. For example, M5 is the fifth entry, so getM5 reads base
			// plus 4. Inserting, removing or reordering an entry shifts every later getter onto
			// the wrong structure, and their casts would then fail or return the wrong month.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new M1(),
				new M2(),
				new M3(),
				new M4(),
				new M5(),
				new M6(),
				new M7(),
				new M8(),
				new M9(),
				new M10(),
				new M11(),
				new M12(),
			};
			// Stored for the twelve getM methods. Without it, every structure lookup would start
			// from an unknown index.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			
		}

		/**
		 * Creates a root that is neither repeatable nor mandatory. writeArranger runs after
		 * this(...) returns, so the StructureArrangerNudeImpl2 receives an instance whose simple
		 * and complex definitions are already appended.
		 */
		public __CenOpePdpNuevaVersion__() {
			this("CenOpePdpNuevaVersion", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Assigns the instance field, so the new Session is seen by this instance only.
		 */
		void writeSession(Session session) {
			SESSION = session;
		}
			
		/**
		 * Returns the Session currently held in the field. That is the anonymous instance set at
		 * construction, until writeSession replaces it.
		 */
		Session readSession() {
			return SESSION;
		}
	
		/**
		 * Fetches the structure at base plus 0 and reads its instance 0. M1's public constructor
		 * marks it non-repeatable, so index 0 is the one instance expected. The cast to M1 holds
		 * only while M1 stays first in complexDefinitions.
		 */
		public M1 getM1() throws InvalidRequest {
			return (M1)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Returns false both when getM1 yields null and when it throws InvalidRequest, so a false
		 * result does not tell the caller which of the two happened.
		 */
		public boolean existsM1() {
			try {
				return getM1() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 1 selects the second registered structure, which is M2.
		 */
		public M2 getM2() throws InvalidRequest {
			return (M2)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

		/**
		 * Returns false for a missing M2 and for an invalid read alike.
		 */
		public boolean existsM2() {
			try {
				return getM2() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 2 matches M3's third place in the array.
		 */
		public M3 getM3() throws InvalidRequest {
			return (M3)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}

		public boolean existsM3() {
			try {
				return getM3() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 3 matches M4's fourth place in the array.
		 */
		public M4 getM4() throws InvalidRequest {
			return (M4)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
		}

		public boolean existsM4() {
			try {
				return getM4() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 4 matches M5, the fifth structure appended.
		 */
		public M5 getM5() throws InvalidRequest {
			return (M5)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
		}

		public boolean existsM5() {
			try {
				return getM5() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 5 matches M6. A mismatch between offset and array position would show up here as
		 * a ClassCastException from the cast.
		 */
		public M6 getM6() throws InvalidRequest {
			return (M6)readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);
		}

		public boolean existsM6() {
			try {
				return getM6() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 6 matches M7.
		 */
		public M7 getM7() throws InvalidRequest {
			return (M7)readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(0);
		}

		public boolean existsM7() {
			try {
				return getM7() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 7 matches M8.
		 */
		public M8 getM8() throws InvalidRequest {
			return (M8)readFinalStructureForRead(nInitialComplexDefinition + 7).readInstance(0);
		}

		public boolean existsM8() {
			try {
				return getM8() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 8 matches M9.
		 */
		public M9 getM9() throws InvalidRequest {
			return (M9)readFinalStructureForRead(nInitialComplexDefinition + 8).readInstance(0);
		}

		public boolean existsM9() {
			try {
				return getM9() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 9 matches M10, the tenth entry.
		 */
		public M10 getM10() throws InvalidRequest {
			return (M10)readFinalStructureForRead(nInitialComplexDefinition + 9).readInstance(0);
		}

		public boolean existsM10() {
			try {
				return getM10() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 10 matches M11.
		 */
		public M11 getM11() throws InvalidRequest {
			return (M11)readFinalStructureForRead(nInitialComplexDefinition + 10).readInstance(0);
		}

		public boolean existsM11() {
			try {
				return getM11() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Offset 11 matches M12, the last entry. For twelve entries starting at the base, the
		 * valid offsets are 0 to 11.
		 */
		public M12 getM12() throws InvalidRequest {
			return (M12)readFinalStructureForRead(nInitialComplexDefinition + 11).readInstance(0);
		}

		/**
		 * Like the other exists methods, it swallows InvalidRequest and reports false.
		 */
		public boolean existsM12() {
			try {
				return getM12() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}		
	
		/**
		 * Reads the idPdp variable at base plus 0 from the inherited simpleDefinitions field. The
		 * Long cast matches the ExchangeVariable_Long registered in the constructor. The getter
		 * returns null when no value is present and throws InvalidRequest when the read fails.
		 */
		public Long getIdPdp() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		/**
		 * Returns false when idPdp is absent or when reading it throws InvalidRequest. Only a
		 * non-null Long gives true.
		 */
		public boolean existsIdPdp() {
			try {
				return getIdPdp() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * First month slot, registered under the name "m1". Its descriptions name Enero. It holds four
	 * Double variables, read by offset from the base index returned by appendSimpleDefinitions.
	 */
	public class M1 extends ExchangeStructure3 {

		/**
		 * The base index for this structure's four variables. getGbudget adds 0, getNbudget 1,
		 * getGdelta 2 and getNdelta 3.
		 */
		private int nInitialSimpleDefinition;


		protected M1(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			// The order of this array fixes the getter offsets: gbudget 0, nbudget 1, gdelta 2,
			// ndelta 3. Swapping two entries would make each getter return the other's value
			// without any cast error, because all four are Double.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Enero"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Enero"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Enero"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Enero"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		/**
		 * Registered as "m1", neither repeatable nor mandatory. The arranger is installed after
		 * the definitions exist.
		 */
		public M1() {
			this("m1", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Reads the variable at base plus 0. It returns null if no value was sent, and throws
		 * InvalidRequest if the read fails.
		 */
		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		/**
		 * Returns true only for a non-null gbudget. Both absence and InvalidRequest give false.
		 */
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * Reads the variable at base plus 1, the second entry of the constructor's array.
		 */
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * Reads the variable at base plus 2.
		 */
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * Reads the variable at base plus 3, the last of the four. For four entries the valid
		 * offsets are 0 to 3.
		 */
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Second month slot, named "m2", with Febrero in its descriptions. Its layout and offsets are
	 * identical to M1's, and the root reads it at structure offset 1.
	 */
	public class M2 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M2(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			// The same four names as in M1, in the same order, so the same offsets 0 to 3 apply.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Febrero"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Febrero"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Febrero"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Febrero"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		/**
		 * Public constructor for the root's list: non-repeatable, non-mandatory, with the arranger
		 * set last.
		 */
		public M2() {
			this("m2", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * gbudget, read at base plus 0.
		 */
		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * gdelta, read at base plus 2.
		 */
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		/**
		 * False when ndelta is missing or unreadable.
		 */
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Third month slot, named "m3", with Marzo in its descriptions. The root reads it at structure
	 * offset 2.
	 */
	public class M3 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M3(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			// Four Double variables in the fixed order gbudget, nbudget, gdelta, ndelta.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Marzo"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Marzo"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Marzo"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Marzo"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		public M3() {
			this("m3", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * nbudget, read at base plus 1.
		 */
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * ndelta, read at base plus 3.
		 */
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Fourth month slot, named "m4", with Abril in its descriptions. The root reads it at
	 * structure offset 3.
	 */
	public class M4 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M4(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Abril"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Abril"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Abril"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Abril"),
			};
			// The stored base is what each of the four getters below adds its offset to.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		public M4() {
			this("m4", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * gdelta, read at base plus 2.
		 */
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Fifth month slot, named "m5", with Mayo in its descriptions. The root reads it at structure
	 * offset 4.
	 */
	public class M5 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M5(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Mayo"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Mayo"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Mayo"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Mayo"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		/**
		 * Uses the name "m5", which lines up with its position as the fifth structure in the root.
		 */
		public M5() {
			this("m5", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * nbudget, read at base plus 1.
		 */
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		/**
		 * False both for a missing ndelta and for an InvalidRequest while reading it.
		 */
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Sixth month slot, named "m6", with Junio in its descriptions. The root reads it at structure
	 * offset 5.
	 */
	public class M6 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M6(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Junio"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Junio"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Junio"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Junio"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		public M6() {
			this("m6", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * gbudget, read at base plus 0.
		 */
		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * gdelta, read at base plus 2.
		 */
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Seventh month slot, named "m7", with Julio in its descriptions. The root reads it at
	 * structure offset 6.
	 */
	public class M7 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M7(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			// The same order as every other month structure, so the shared offsets 0 to 3 stay
			// valid.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Julio"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Julio"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Julio"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Julio"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		public M7() {
			this("m7", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * ndelta, read at base plus 3.
		 */
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Eighth month slot, named "m8", with Agosto in its descriptions. The root reads it at
	 * structure offset 7.
	 */
	public class M8 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M8(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Agosto"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Agosto"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Agosto"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Agosto"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		public M8() {
			this("m8", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * nbudget, read at base plus 1.
		 */
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		/**
		 * False when gdelta is absent or unreadable.
		 */
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Ninth month slot, named "m9", with Septiembre in its descriptions. The root reads it at
	 * structure offset 8.
	 */
	public class M9 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M9(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Septiembre"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Septiembre"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Septiembre"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Septiembre"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		/**
		 * Creates the structure as "m9", neither repeatable nor mandatory, then installs its
		 * arranger.
		 */
		public M9() {
			this("m9", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * gdelta, read at base plus 2.
		 */
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Tenth month slot, named "m10", with Octubre in its descriptions. The root reads it at
	 * structure offset 9.
	 */
	public class M10 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M10(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Octubre"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Octubre"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Octubre"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Octubre"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		public M10() {
			this("m10", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * gbudget, read at base plus 0.
		 */
		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * ndelta, read at base plus 3.
		 */
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Eleventh month slot, named "m11", with Noviembre in its descriptions. The root reads it at
	 * structure offset 10.
	 */
	public class M11 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M11(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Noviembre"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Noviembre"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Noviembre"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Noviembre"),
			};
			// Stores the base index that all four getters of M11 depend on.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		public M11() {
			this("m11", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * nbudget, read at base plus 1.
		 */
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
	/**
	 * Twelfth and last month slot, named "m12", with Diciembre in its descriptions. The root reads
	 * it at structure offset 11, the highest offset getM12 uses.
	 */
	public class M12 extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;


		protected M12(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
		
			// Same four names and order as M1 to M11, keeping offsets 0 to 3 consistent across all
			// twelve structures.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Double("gbudget", "Producci\u00c3\u00b3n bruta Diciembre"),
				new ExchangeVariable_Double("nbudget", "Producci\u00c3\u00b3n neta Diciembre"),
				new ExchangeVariable_Double("gdelta", "Delta producci\u00c3\u00b3n bruta Diciembre"),
				new ExchangeVariable_Double("ndelta", "Delta producci\u00c3\u00b3n neta Diciembre"),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		
		}

		public M12() {
			this("m12", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * gbudget, read at base plus 0.
		 */
		public Double getGbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		public boolean existsGbudget() {
			try {
				return getGbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public Double getNbudget() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		public boolean existsNbudget() {
			try {
				return getNbudget() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * gdelta, read at base plus 2.
		 */
		public Double getGdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		public boolean existsGdelta() {
			try {
				return getGdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		/**
		 * ndelta, read at base plus 3, the last variable of the last month structure.
		 */
		public Double getNdelta() throws InvalidRequest {
			return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		/**
		 * Returns false for both a missing ndelta and an InvalidRequest. Only a non-null Double
		 * gives true.
		 */
		public boolean existsNdelta() {
			try {
				return getNdelta() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}
	
}
