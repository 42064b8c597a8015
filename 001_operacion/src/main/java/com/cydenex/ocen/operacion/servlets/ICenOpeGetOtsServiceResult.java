/*
 * Defines the write side of the reply: a root structure holding one ListaOts, which holds ot
 * entries with fourteen fields each. Ot objects are filled by their setters, gathered in a
 * ListaOts through addOt, and the list is placed on the root through setListaOts. Every setter and
 * mutator takes the same two steps. First it writes into the slot found from the constructor's
 * base index plus a fixed offset, and then it calls the matching update method for that same
 * definition. Long fields are boxed before writing, and string fields are passed on exactly as
 * given.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeGetOtsServiceResult extends isf.servlets.Result, isf.servlets.IValidable
{
	public void setListaOts(ListaOts myListaOts) throws isf.servlets.InvalidResult;
	public static class __CenOpeGetOtsService__ extends isf.servlets.ExchangeStructure3 
	{
		/**
		 * Base index of ListaOts among the complex definitions. setListaOts adds offset 0.
		 */
		private int nInitialComplexDefinition;
		/**
		 * One per instance. writeSession replaces it for that instance only.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); } };
		protected __CenOpeGetOtsService__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[]{new ListaOts()};
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeGetOtsService__()
		{
			this("CenOpeGetOtsService",false,false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		void writeSession(isf.servlets.Session session)
		{
			SESSION = session;
		}
		isf.servlets.Session readSession()
		{
			return SESSION;
		}
		/**
		 * Unlike addOt, this goes through writeOnlyInstance, matching the single ListaOts slot
		 * declared with bRepeatable false. The update call then receives the definition at the
		 * same index, so both steps target one slot.
		 */
		public void setListaOts(ListaOts myListaOts) throws isf.servlets.InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myListaOts);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
	}
	public static class ListaOts extends isf.servlets.ExchangeStructure3 
	{
		private int nInitialComplexDefinition;
		protected ListaOts(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[]{new Ot()};
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public ListaOts()
		{
			this("ListaOts",false,false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		/**
		 * Adds one entry per call. Nothing here checks for duplicates, so the same Ot passed twice
		 * is handed on twice.
		 */
		public void addOt(Ot myOt) throws isf.servlets.InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myOt);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		/**
		 * nIndex goes straight to removeInstance, so any range check happens there. Each removal
		 * is followed by the same update step as addOt.
		 */
		public void removeOt(int nIndex) throws isf.servlets.InvalidResult
		{
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(nIndex);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		public static class Ot extends isf.servlets.ExchangeStructure3 
		{
			/**
			 * Base index for the fourteen simple fields. Each setter adds an offset equal to the
			 * field's position in the constructor array.
			 */
			private int nInitialSimpleDefinition;
			protected Ot(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				// Setter offsets 0 to 13 follow this order, so inserting a field here shifts every
				// later setter. For example, cod_grupo is the tenth entry, so setCodGrupo uses
				// offset 9.
				isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_Long("id_ot","",true),new isf.servlets.ExchangeVariable_Long("num_ot","",true),new isf.servlets.ExchangeVariable_String("des_trabajo",""),new isf.servlets.ExchangeVariable_String("cod_estado",""),new isf.servlets.ExchangeVariable_String("des_estado",""),new isf.servlets.ExchangeVariable_Long("cod_elemento",""),new isf.servlets.ExchangeVariable_String("des_elemento",""),new isf.servlets.ExchangeVariable_String("cod_funcional",""),new isf.servlets.ExchangeVariable_String("item",""),new isf.servlets.ExchangeVariable_Long("cod_grupo",""),new isf.servlets.ExchangeVariable_String("des_grupo",""),new isf.servlets.ExchangeVariable_Long("cod_sistema",""),new isf.servlets.ExchangeVariable_String("des_sistema",""),new isf.servlets.ExchangeVariable_Long("ind_agrupacion","")};
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			public Ot()
			{
				this("ot",true,false);
				this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}
			public void setIdOt(long myIdOt) throws isf.servlets.InvalidResult
			{
				// The long is boxed with new Long because writeFieldValueObj takes an object. The
				// update call then follows for the same definition.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0],new Long(myIdOt));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}
			public void setNumOt(long myNumOt) throws isf.servlets.InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1],new Long(myNumOt));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}
			public void setDesTrabajo(String myDesTrabajo) throws isf.servlets.InvalidResult
			{
				// The string is written as given, so a null argument reaches writeFieldValueObj
				// unchanged.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2],myDesTrabajo);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
			public void setCodEstado(String myCodEstado) throws isf.servlets.InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3],myCodEstado);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
			}
			public void setDesEstado(String myDesEstado) throws isf.servlets.InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4],myDesEstado);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
			}
			public void setCodElemento(long myCodElemento) throws isf.servlets.InvalidResult
			{
				// cod_elemento is declared as a long, unlike the string des_elemento next to it,
				// so this setter boxes its argument.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5],new Long(myCodElemento));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
			}
			public void setDesElemento(String myDesElemento) throws isf.servlets.InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 6],myDesElemento);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 6]);
			}
			public void setCodFuncional(String myCodFuncional) throws isf.servlets.InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 7],myCodFuncional);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 7]);
			}
			public void setItem(String myItem) throws isf.servlets.InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 8],myItem);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 8]);
			}
			public void setCodGrupo(long myCodGrupo) throws isf.servlets.InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 9],new Long(myCodGrupo));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 9]);
			}
			public void setDesGrupo(String myDesGrupo) throws isf.servlets.InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 10],myDesGrupo);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 10]);
			}
			public void setCodSistema(long myCodSistema) throws isf.servlets.InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 11],new Long(myCodSistema));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 11]);
			}
			public void setDesSistema(String myDesSistema) throws isf.servlets.InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 12],myDesSistema);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 12]);
			}
			public void setIndAgrupacion(long myIndAgrupacion) throws isf.servlets.InvalidResult
			{
				// ind_agrupacion is the last entry, at offset 13, and is boxed as a long like the
				// code fields.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 13],new Long(myIndAgrupacion));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 13]);
			}
		}
	}
}
