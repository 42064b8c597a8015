package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The interface of the result 'CenOpeIndispObtenerAMsOUT'.
 * It contains only 'add' and 'remove' methods.
 */
public interface ICenOpeIndispObtenerAMsOUTResult extends Result, IValidable
{
	// Child exchange structure:
	/**
	 * Adds a 'Lista_AMs' node.
	 * @param myListaAMs the 'Lista_AMs' child exchange structure to add
	 * @throws InvalidResult
	 */
	public void addListaAMs(ListaAMs myListaAMs) throws InvalidResult;
	// Child exchange structure:
	/**
	 * Removes a 'Lista_AMs' node by its index in the child structure list.
	 * @param nListaAMs the 'Lista_AMs' node index to remove
	 * @throws InvalidResult
	 */
	public void removeListaAMs(int nListaAMs) throws InvalidResult;

	/**
	 * Root exchange structure 'CenOpeIndispObtenerAMsOUT'; its child is the repeatable 'Lista_AMs' structure.
	 */
	public static class __CenOpeIndispObtenerAMsOUT__ extends ExchangeStructure3
	{
		/**
		 * Start index of the appended complex definitions. addListaAMs and removeListaAMs both add
		 * 0 to it.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Constructor to create a __<XML structure name>__ object.
		 * @param strName the name of the XML exchange structure
		 * @param bRepeatable true if the structure can be duplicated
		 * @param bMandatory true if the structure is mandatory
		 */
		protected __CenOpeIndispObtenerAMsOUT__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			// Lista_AMs is the only child, so its position is 0.
			complexDefinitions[0] = new ListaAMs();
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * Constructor to create a __CenOpeIndispObtenerAMsOUT__ object
		 */
		public __CenOpeIndispObtenerAMsOUT__()
		{
			this("CenOpeIndispObtenerAMsOUT", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		// Child exchange structure:
		public void addListaAMs(ListaAMs myListaAMs) throws InvalidResult
		{
			// Adds one more instance rather than replacing one; ListaAMs is built as repeatable.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myListaAMs);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		// Child exchange structure:
		public void removeListaAMs(int index) throws InvalidResult
		{
			// index selects one of the Lista_AMs instances already added. The same update call
			// follows as after adding.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	}

	// Child exchange structure:
	/**
	 * The child exchange structure 'Lista_AMs'.
	 * It contains only 'set' methods.
	 */
	public static class ListaAMs extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		/**
		 * Constructor to create a ListaAMs object
		 */
		protected ListaAMs(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Positions 0 to 7 are the offsets the setters add to nInitialSimpleDefinition.
			// Reordering entries makes a setter write a different field.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[8];
			simpleDefinitions[0] = new ExchangeVariable_Long("ID_AC_MEJORA", "id am", true);
			simpleDefinitions[1] = new ExchangeVariable_String("CODIGO", "code of am", true);
			simpleDefinitions[2] = new ExchangeVariable_String("DESCRIPCION", "complete description of am", true);
			simpleDefinitions[3] = new ExchangeVariable_String("INSTALACION", "name of the plant", true);
			simpleDefinitions[4] = new ExchangeVariable_String("COD_ERROR", "", true);
			simpleDefinitions[5] = new ExchangeVariable_String("SITUACION_ACTUAL", "", true);
			simpleDefinitions[6] = new ExchangeVariable_String("NUM_OT", "num_ot", true);
			simpleDefinitions[7] = new ExchangeVariable_Long("OPT_LOCK", "", true);
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		/**
		 * Constructor to create a ListaAMs object
		 */
		public ListaAMs()
		{
			// The only structure here created repeatable (true), which lets the root hold a list
			// of these.
			this("Lista_AMs", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		// Not mandatory exchange variable:
		/**
		 * Sets the 'ID_AC_MEJORA' field.
		 * @param myIDACMEJORA the 'ID_AC_MEJORA' field values to set
		 * @throws InvalidResult
		 */
		public void setIDACMEJORA(Long myIDACMEJORA) throws InvalidResult
		{
			// Takes a boxed Long, so null can be passed through to writeFieldValueObj.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIDACMEJORA);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		// Not mandatory exchange variable:
		/**
		 * Sets the 'CODIGO' field.
		 * @param myCODIGO the 'CODIGO' field values to set
		 * @throws InvalidResult
		 */
		public void setCODIGO(String myCODIGO) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myCODIGO);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
		// Not mandatory exchange variable:
		/**
		 * Sets the 'DESCRIPCION' field.
		 * @param myDESCRIPCION the 'DESCRIPCION' field values to set
		 * @throws InvalidResult
		 */
		public void setDESCRIPCION(String myDESCRIPCION) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myDESCRIPCION);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
		}
		// Not mandatory exchange variable:
		/**
		 * Sets the 'INSTALACION' field.
		 * @param myINSTALACION the 'INSTALACION' field values to set
		 * @throws InvalidResult
		 */
		public void setINSTALACION(String myINSTALACION) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myINSTALACION);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
		}
		// Not mandatory exchange variable:
		/**
		 * Sets the 'COD_ERROR' field.
		 * @param myCODERROR the 'COD_ERROR' field values to set
		 * @throws InvalidResult
		 */
		public void setCODERROR(String myCODERROR) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myCODERROR);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
		}
		// Not mandatory exchange variable:
		/**
		 * Sets the 'SITUACION_ACTUAL' field.
		 * @param mySITUACIONACTUAL the 'SITUACION_ACTUAL' field values to set
		 * @throws InvalidResult
		 */
		public void setSITUACIONACTUAL(String mySITUACIONACTUAL) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], mySITUACIONACTUAL);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
		}
		// Not mandatory exchange variable:
		/**
		 * Sets the 'NUM_OT' field.
		 * @param myNUMOT the 'NUM_OT' field values to set
		 * @throws InvalidResult
		 */
		public void setNUMOT(String myNUMOT) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myNUMOT);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
		}
		// Not mandatory exchange variable:
		/**
		 * Sets the 'OPT_LOCK' field.
		 * @param myOPTLOCK the 'OPT_LOCK' field values to set
		 * @throws InvalidResult
		 */
		public void setOPTLOCK(Long myOPTLOCK) throws InvalidResult
		{
			// Also a boxed Long at offset 7, so null can be passed as with ID_AC_MEJORA.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myOPTLOCK);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
		}
	}
}
