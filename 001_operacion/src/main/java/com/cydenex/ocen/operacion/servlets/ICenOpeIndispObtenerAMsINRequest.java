package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The interface of the request 'CenOpeIndispObtenerAMsIN'.
 * It contains only 'get' and 'exists' methods.
 */
public interface ICenOpeIndispObtenerAMsINRequest extends Request, IValidable
{
	// Child exchange structure:
	/**
	 * Gets the associated 'AM' node.
	 * @return associated 'AM' node
	 * @throws InvalidRequest
	 */
	public AM getAM() throws InvalidRequest;
	/**
	 * Tests if the required element exists. It returns true if the element exists and false otherwise.
	 * @return true if there is a required element, false otherwise
	 */
	public boolean existsAM();

	/**
	 * Root exchange structure 'CenOpeIndispObtenerAMsIN'; its only child is the 'AM' structure.
	 */
	public static class __CenOpeIndispObtenerAMsIN__ extends ExchangeStructure3
	{
		/**
		 * Start index of the appended complex definitions; getAM adds 0 to it.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Constructor to create a __<XML structure name>__ object.
		 * @param strName the name of the XML exchange structure
		 * @param bRepeatable true if the structure can be duplicated
		 * @param bMandatory true if the structure is mandatory
		 */
		protected __CenOpeIndispObtenerAMsIN__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			// AM is the only child, so its position, and the offset getAM uses, is 0.
			complexDefinitions[0] = new AM();
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * Constructor to create a __CenOpeIndispObtenerAMsIN__ object
		 */
		public __CenOpeIndispObtenerAMsIN__()
		{
			this("CenOpeIndispObtenerAMsIN", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		// Child exchange structure:
		public AM getAM() throws InvalidRequest
		{
			// Reads instance 0 only; AM is declared not repeatable.
			return (AM)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsAM()
		{
			// False both when AM is absent (null) and when reading it raises InvalidRequest.
			try
			{
				return getAM() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
	}

	// Child exchange structure:
	/**
	 * The child exchange structure 'AM'.
	 * It contains only 'get' and 'exists' methods.
	 */
	public static class AM extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		/**
		 * Constructor to create a AM object
		 */
		protected AM(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// The single id_indisp entry sits at offset 0, which getIdIndisp uses.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[1];
			simpleDefinitions[0] = new ExchangeVariable_Long("id_indisp", "id of indisp", true);
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		/**
		 * Constructor to create a AM object
		 */
		public AM()
		{
			this("AM", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		// Not mandatory exchange variable:
		/**
		 * Gets the 'id_indisp' field.
		 * @return the 'id_indisp' field value
		 * @throws InvalidRequest
		 */
		public Long getIdIndisp() throws InvalidRequest
		{
			// Returns a boxed Long. A null result is reported as absent by existsIdIndisp.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public boolean existsIdIndisp()
		{
			try
			{
				return getIdIndisp() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
	}
}
