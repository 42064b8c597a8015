/*
 * Defines the result message for one exchange. It holds an Indisp record with a long id_indisp and
 * a string cod_indisp, and that record is the single complex child of a top-level
 * CenOpeIndispComercialAltaMod structure. A caller fills an Indisp through its setters, then
 * passes it to setIndisp, which stores it as that child's only instance. Each write, simple or
 * complex, is followed by an update call on the same definition. Both structures attach a
 * StructureArrangerNudeImpl2 only after their definitions have been appended. The top-level
 * structure also carries a Session that can be read and replaced.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeIndispComercialAltaModResult extends Result, IValidable 
{
	/**
	 * Takes the one record this result carries; the nested top-level class has a method with the
	 * same signature that stores it.
	 */
	public void setIndisp(Indisp myIndisp) throws InvalidResult;

	public static class Indisp extends ExchangeStructure3
	{
		/**
		 * Offset returned by appendSimpleDefinitions. The setters add 0 for id_indisp and 1 for
		 * cod_indisp, so the order of the array in the constructor decides which field each setter
		 * reaches.
		 */
		private int nInitialSimpleDefinition;

		protected Indisp(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];
			simpleDefinitions[0] = new ExchangeVariable_Long("id_indisp", "", true);
			simpleDefinitions[1] = new ExchangeVariable_String("cod_indisp", "");

			nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
		}

		public Indisp()
		{
			this("indisp", false, false);
			// The arranger is attached after the delegated constructor has appended both field
			// definitions, so they already exist when it is built.
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setIdIndisp(long myIdIndisp) throws InvalidResult
		{
			// The primitive is boxed to a Long before the write, and the same definition is then
			// passed to updateSimpleStructure.
			writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdIndisp));
			updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		public void setCodIndisp(String myCodIndisp) throws InvalidResult
		{
			writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 1], myCodIndisp);
			updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}

	public static class __CenOpeIndispComercialAltaMod__ extends ExchangeStructure3
	{
		/**
		 * Offset for complex definitions; index 0 is the Indisp child added in the constructor.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Each instance of this class keeps its own Session, and writeSession replaces it for that
		 * instance only.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};
		protected __CenOpeIndispComercialAltaMod__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			complexDefinitions[0] = new Indisp();

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIndispComercialAltaMod__()
		{
			this("CenOpeIndispComercialAltaMod", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session)
		{
			SESSION = session;
		}

		Session readSession()
		{
			return SESSION;
		}

		public void setIndisp(Indisp myIndisp) throws InvalidResult
		{
			// The Indisp() constructor declares this child non-repeatable, and writeOnlyInstance
			// stores myIndisp as its one instance before the child definition is updated.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myIndisp);
			this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
}
