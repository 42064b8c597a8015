package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * The interface of the request 'CenOpeIndispFromFileIN'.
 * It contains only 'get' and 'exists' methods.
 */
public interface ICenOpeIndispFromFileINRequest extends Request, IValidable
{
	// Child exchange structure:
	/**
	 * Gets the associated 'nodoDatos' node.
	 * @return associated 'nodoDatos' node
	 * @throws InvalidRequest
	 */
	public NodoDatos getNodoDatos() throws InvalidRequest;
	/**
	 * Tests if the required element exists. It returns true if the element exists and false otherwise.
	 * @return true if there is a required element, false otherwise
	 */
	public boolean existsNodoDatos();

	/**
	 * Root exchange structure 'CenOpeIndispFromFileIN'; its only child is the 'nodoDatos' structure.
	 */
	public static class __CenOpeIndispFromFileIN__ extends ExchangeStructure3
	{
		/**
		 * Start index, among the inherited complex definitions, of the structures appended by the
		 * constructor. Child getters add their array position to it.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Constructor to create a __<XML structure name>__ object.
		 * @param strName the name of the XML exchange structure
		 * @param bRepeatable true if the structure can be duplicated
		 * @param bMandatory true if the structure is mandatory
		 */
		protected __CenOpeIndispFromFileIN__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Array order fixes the child indexes. NodoDatos sits at position 0, which is why
			// getNodoDatos adds 0.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			complexDefinitions[0] = new NodoDatos();
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * Constructor to create a __CenOpeIndispFromFileIN__ object
		 */
		public __CenOpeIndispFromFileIN__()
		{
			this("CenOpeIndispFromFileIN", false, false);
			// Installed after the definitions are appended, because the delegating constructor
			// call has to come first in Java.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Static, but held per thread, so each thread has its own Session.
		 * NodoDatos.getFecHorEnvio also reads it directly.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};
		/**
		 * Writes the session of the servlet associate to this structure.
		 */
		void writeSession(Session mySession)
		{
			// Replaces the calling thread's session for all instances, not only this one.
			SESSION.set(mySession);
		}
		/**
		 * Reads the session of the servlet associate to this structure.
		 */
		Session readSession()
		{
			return SESSION.get();
		}
		// Child exchange structure:
		public NodoDatos getNodoDatos() throws InvalidRequest
		{
			// Reads instance 0 only; nodoDatos is declared not repeatable.
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsNodoDatos()
		{
			// False both when the node is absent (null) and when reading it raises InvalidRequest.
			try
			{
				return getNodoDatos() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
	}

	// Child exchange structure:
	/**
	 * The child exchange structure 'nodoDatos'.
	 * It contains only 'get' and 'exists' methods.
	 */
	public static class NodoDatos extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		/**
		 * Constructor to create a NodoDatos object
		 */
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Each position in this array is the offset a getter below adds to
			// nInitialSimpleDefinition, from 0 for fec_hor_ini to 13 for cod_operador. Reordering
			// or inserting an entry shifts every getter. This local array shadows the inherited
			// simpleDefinitions field that the getters read.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[14];
			simpleDefinitions[0] = new ExchangeVariable_String("fec_hor_ini", "", true);
			simpleDefinitions[1] = new ExchangeVariable_String("fec_hor_fin", "", true);
			simpleDefinitions[2] = new ExchangeVariable_String("cod_indisp", "", true);
			simpleDefinitions[3] = new ExchangeVariable_String("est_indisp", "", true);
			simpleDefinitions[4] = new ExchangeVariable_Double("pot_disponible", "", true);
			simpleDefinitions[5] = new ExchangeVariable_Int("num_version", "", true);
			simpleDefinitions[6] = new ExchangeVariable_DateTime("fec_hor_envio", "", true);
			simpleDefinitions[7] = new ExchangeVariable_String("des_comentario", "", true);
			simpleDefinitions[8] = new ExchangeVariable_Int("periodo_ini", "", true);
			simpleDefinitions[9] = new ExchangeVariable_Int("periodo_fin", "", true);
			simpleDefinitions[10] = new ExchangeVariable_Boolean("indi_UTC", "", true);
			// Unlike the other entries, cod_motivo_indisp and flag_cambio_motiv are built with the
			// two-argument constructor.
			simpleDefinitions[11] = new ExchangeVariable_String("cod_motivo_indisp", "");
			simpleDefinitions[12] = new ExchangeVariable_Long("flag_cambio_motiv", "");
			simpleDefinitions[13] = new ExchangeVariable_String("cod_operador", "", true);
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		/**
		 * Constructor to create a NodoDatos object
		 */
		public NodoDatos()
		{
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		// Not mandatory exchange variable:
		/**
		 * Gets the 'fec_hor_ini' field.
		 * @return the 'fec_hor_ini' field value
		 * @throws InvalidRequest
		 */
		public String getFecHorIni() throws InvalidRequest
		{
			// Passes false, matching the "Not mandatory" marking. A null result is reported as
			// absent by existsFecHorIni.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public boolean existsFecHorIni()
		{
			try
			{
				return getFecHorIni() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Not mandatory exchange variable:
		/**
		 * Gets the 'fec_hor_fin' field.
		 * @return the 'fec_hor_fin' field value
		 * @throws InvalidRequest
		 */
		public String getFecHorFin() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		public boolean existsFecHorFin()
		{
			try
			{
				return getFecHorFin() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Not mandatory exchange variable:
		/**
		 * Gets the 'cod_indisp' field.
		 * @return the 'cod_indisp' field value
		 * @throws InvalidRequest
		 */
		public String getCodIndisp() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		public boolean existsCodIndisp()
		{
			try
			{
				return getCodIndisp() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Not mandatory exchange variable:
		/**
		 * Gets the 'est_indisp' field.
		 * @return the 'est_indisp' field value
		 * @throws InvalidRequest
		 */
		public String getEstIndisp() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		public boolean existsEstIndisp()
		{
			try
			{
				return getEstIndisp() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Mandatory exchange variable:
		/**
		 * Gets the 'pot_disponible' field.
		 * @return the 'pot_disponible' field value
		 * @throws InvalidRequest
		 */
		public double getPotDisponible() throws InvalidRequest
		{
			// Passes true, matching the mandatory marking, and unboxes to a primitive double, so
			// the caller never sees a null.
			return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
		}
		public boolean existsPotDisponible()
		{
			try
			{
				// The value is discarded. Only whether reading throws InvalidRequest decides the
				// answer.
				getPotDisponible();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Mandatory exchange variable:
		/**
		 * Gets the 'num_version' field.
		 * @return the 'num_version' field value
		 * @throws InvalidRequest
		 */
		public int getNumVersion() throws InvalidRequest
		{
			return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).intValue();
		}
		public boolean existsNumVersion()
		{
			try
			{
				getNumVersion();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Not mandatory exchange variable:
		/**
		 * Gets the 'fec_hor_envio' field.
		 * @return the 'fec_hor_envio' field value
		 * @throws InvalidRequest
		 */
		public Date getFecHorEnvio() throws InvalidRequest
		{
			// The conversion uses the id of the user in the per-thread SESSION, so that session
			// must hold a user when this runs.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false), __CenOpeIndispFromFileIN__.SESSION.get().getUser().getId());
		}
		public boolean existsFecHorEnvio()
		{
			try
			{
				// Absent when the converted date is null or when reading or converting raises
				// InvalidRequest.
				return getFecHorEnvio() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Not mandatory exchange variable:
		/**
		 * Gets the 'des_comentario' field.
		 * @return the 'des_comentario' field value
		 * @throws InvalidRequest
		 */
		public String getDesComentario() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}
		public boolean existsDesComentario()
		{
			try
			{
				return getDesComentario() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Mandatory exchange variable:
		/**
		 * Gets the 'periodo_ini' field.
		 * @return the 'periodo_ini' field value
		 * @throws InvalidRequest
		 */
		public int getPeriodoIni() throws InvalidRequest
		{
			return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).intValue();
		}
		public boolean existsPeriodoIni()
		{
			try
			{
				getPeriodoIni();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Mandatory exchange variable:
		/**
		 * Gets the 'periodo_fin' field.
		 * @return the 'periodo_fin' field value
		 * @throws InvalidRequest
		 */
		public int getPeriodoFin() throws InvalidRequest
		{
			return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).intValue();
		}
		public boolean existsPeriodoFin()
		{
			try
			{
				getPeriodoFin();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Not mandatory exchange variable:
		/**
		 * Gets the 'indi_UTC' field.
		 * @return the 'indi_UTC' field value
		 * @throws InvalidRequest
		 */
		public Boolean getIndiUTC() throws InvalidRequest
		{
			// Returns a boxed Boolean, so true, false and absent (null) stay distinct.
			return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
		}
		public boolean existsIndiUTC()
		{
			try
			{
				return getIndiUTC() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Not mandatory exchange variable:
		/**
		 * Gets the 'cod_motivo_indisp' field.
		 * @return the 'cod_motivo_indisp' field value
		 * @throws InvalidRequest
		 */
		public String getCodMotivoIndisp() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
		}
		public boolean existsCodMotivoIndisp()
		{
			try
			{
				return getCodMotivoIndisp() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Mandatory exchange variable:
		/**
		 * Gets the 'flag_cambio_motiv' field.
		 * @return the 'flag_cambio_motiv' field value
		 * @throws InvalidRequest
		 */
		public long getFlagCambioMotiv() throws InvalidRequest
		{
			// Passes true and unboxes to a primitive long, so existence depends only on
			// InvalidRequest.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true)).longValue();
		}
		public boolean existsFlagCambioMotiv()
		{
			try
			{
				getFlagCambioMotiv();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		// Not mandatory exchange variable:
		/**
		 * Gets the 'cod_operador' field.
		 * @return the 'cod_operador' field value
		 * @throws InvalidRequest
		 */
		public String getCodOperador() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
		}
		public boolean existsCodOperador()
		{
			try
			{
				return getCodOperador() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
	}
}
