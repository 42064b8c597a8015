/*
 * Builds the cen_ope_in_ge_update result: a root holding an updated block with one boolean value
 * and a validations block that collects pdp entries, each with a year, a code and a state. Callers
 * fill the child structures through their setters, then pass them to the root's setUpdated and
 * setValidations. Every setter takes the same two steps: it writes a value or instance into the
 * slot at the stored starting index plus an offset, then calls the base class's update method for
 * that slot. The root also keeps a Session that code in this package can replace and read.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeInGeUpdateResult 
	extends Result, IValidable
{
	void setUpdated(Updated p0) throws InvalidResult;

	void setValidations(Validations p0) throws InvalidResult;

	class __CenOpeInGeUpdate__ 
		extends ExchangeStructure3
	{	
		/**
		 * Where this structure's two child definitions start: offset 0 is Updated and offset 1 is
		 * Validations, in the order they are registered below.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Held per instance, so each request keeps its own Session. writeSession replaces it
		 * for that instance only. initialValue is overridden
		 * to return a new plain Session.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();	
			}
		};

		protected __CenOpeInGeUpdate__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			ExchangeStructure[] comp_definitions = new ExchangeStructure[2];
			comp_definitions[0] = new Updated();
			comp_definitions[1] = new Validations();
			nInitialComplexDefinition = appendComplexDefinitions(comp_definitions);
		}

		public __CenOpeInGeUpdate__()
		{
			this("cen_ope_in_ge_update",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Package-private; it swaps the Session that readSession returns for this root instance.
		 */
		void writeSession(Session session)
		{
			SESSION = session;
		}

		Session readSession()
		{
			return SESSION;
		}

		public void setUpdated(Updated myUpdated) throws InvalidResult
		{
			// writeOnlyInstance is used because the updated slot holds a single instance, unlike
			// the repeatable pdp list.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myUpdated);
			// After the write, the complex definition at the same offset is passed to the update
			// step.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void setValidations(Validations myValidations) throws InvalidResult
		{
			// Offset 1 matches Validations, the second entry registered in the constructor.
			readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(myValidations);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}

	}

	class Updated 
		extends ExchangeStructure3
	{	
		private int nInitialField;

		protected Updated(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] var_definitions = new ExchangeVariable[1];
			// Only one field is defined, so setValue always writes at offset 0 from nInitialField.
			var_definitions[0] = new ExchangeVariable_Boolean("value","",true);
			nInitialField = appendFields(var_definitions);
		}

		public Updated()
		{
			this("updated",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setValue(boolean myValue) throws InvalidResult
		{
			// The boolean is boxed because writeFieldValueObj receives an object; updateField then
			// follows for the same field.
			writeFieldValueObj(fields[nInitialField+0],new Boolean(myValue));
			updateField(fields[nInitialField+0]);
		}

	}

	class Validations 
		extends ExchangeStructure3
	{	
		private int nInitialComplexDefinition;

		protected Validations(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			ExchangeStructure[] comp_definitions = new ExchangeStructure[1];
			comp_definitions[0] = new Pdp();
			nInitialComplexDefinition = appendComplexDefinitions(comp_definitions);
		}

		public Validations()
		{
			this("validations",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addPdp(Pdp myPdp) throws InvalidResult
		{
			// addInstance appends to the list, so calling it repeatedly adds one pdp per call.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myPdp);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removePdp(int nIndex) throws InvalidResult
		{
			// nIndex selects an existing pdp among those added; the update step then runs on the
			// list's definition.
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public static class Pdp 
			extends ExchangeStructure3
		{	
			/**
			 * Starting index of the three simple definitions; setters use offsets 0, 1 and 2 for
			 * anio, code and state.
			 */
			private int nInitialSimpleDefinition;

			protected Pdp(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				ExchangeVariable[] sim_definitions = new ExchangeVariable[3];
				sim_definitions[0] = new ExchangeVariable_Long("anio","");
				sim_definitions[1] = new ExchangeVariable_String("code","");
				sim_definitions[2] = new ExchangeVariable_String("state","");
				// These are registered as simple definitions, not fields, so the setters write
				// through simpleDefinitions and updateSimpleStructure.
				nInitialSimpleDefinition = appendSimpleDefinitions(sim_definitions);
			}

			public Pdp()
			{
				// Passes true for the repeatable parameter, which lets Validations hold more than
				// one pdp.
				this("pdp",true,false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setAnio(Long myAnio) throws InvalidResult
			{
				// The value is a boxed Long, so a caller can pass null as well as a number.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myAnio);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}

			public void setCode(String myCode) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myCode);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}

			public void setState(String myState) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myState);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}

		}
	}

}
