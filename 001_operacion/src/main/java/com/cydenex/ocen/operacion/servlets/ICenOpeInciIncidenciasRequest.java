/*
 * Defines the request for an incident as 26 named values, with a nested ExchangeStructure3 that
 * reads them. The constructor registers the definitions in a fixed order, and each getter reads
 * the entry at the returned base index plus its position in that order. Long getters cast and
 * unbox the stored value, and String and Date getters return it as stored. The three Date getters
 * also pass the value through CenBdiTimeZoneHelper with the session user's id, so readSession must
 * reach a session that holds a user before they run. Each exists method calls its getter and turns
 * InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeInciIncidenciasRequest extends Request, IValidable
{

	public long getIdInciIncidencia() throws InvalidRequest;

	public boolean existsIdInciIncidencia();

	public long getOptimistLock() throws InvalidRequest;

	public boolean existsOptimistLock();

	public String getCodInstalacion() throws InvalidRequest;

	public boolean existsCodInstalacion();

	public long getSendRelaJefeTurno() throws InvalidRequest;

	public boolean existsSendRelaJefeTurno();

	public long getSendRelaOperador() throws InvalidRequest;

	public boolean existsSendRelaOperador();

	public Date getFechaInicio() throws InvalidRequest;

	public boolean existsFechaInicio();

	public String getEstado() throws InvalidRequest;

	public boolean existsEstado();

	public String getTitulo() throws InvalidRequest;

	public boolean existsTitulo();

	public long getSendSGM() throws InvalidRequest;

	public boolean existsSendSGM();

	public long getPosicion() throws InvalidRequest;

	public boolean existsPosicion();

	public String getTlfPosicion() throws InvalidRequest;

	public boolean existsTlfPosicion();

	public long getCt() throws InvalidRequest;

	public boolean existsCt();

	public String getObsMov() throws InvalidRequest;

	public boolean existsObsMov();

	public long getIdTipoTrabajo() throws InvalidRequest;

	public boolean existsIdTipoTrabajo();

	public long getIdOrigen() throws InvalidRequest;

	public boolean existsIdOrigen();

	public long getCtReceptor() throws InvalidRequest;

	public boolean existsCtReceptor();

	public String getPersonaReceptora() throws InvalidRequest;

	public boolean existsPersonaReceptora();

	public String getTlfReceptor() throws InvalidRequest;

	public boolean existsTlfReceptor();

	public long getCtMovilizado() throws InvalidRequest;

	public boolean existsCtMovilizado();

	public String getPersonaMovilizado() throws InvalidRequest;

	public boolean existsPersonaMovilizado();

	public String getTlfMovilizado() throws InvalidRequest;

	public boolean existsTlfMovilizado();

	public String getDescripcion() throws InvalidRequest;

	public boolean existsDescripcion();

	public long getTrabSolitario() throws InvalidRequest;

	public boolean existsTrabSolitario();

	public long getAfectaValidacion() throws InvalidRequest;

	public boolean existsAfectaValidacion();

	public Date getFechaFin() throws InvalidRequest;

	public boolean existsFechaFin();

	public Date getFechaLlegada() throws InvalidRequest;

	public boolean existsFechaLlegada();

	class __CenOpeInciIncidencias__ extends ExchangeStructure3
	{
		/**
		 * Base index returned by appendSimpleDefinitions; every getter adds a fixed offset from 0
		 * to 25 to it.
		 */
		private int nInitialSimpleDefinition;

		/**
		 * Session written to this instance. It stays null until writeSession runs, and while it is
		 * null readSession falls back to the static SESSION.
		 */
		private Session session;

		/**
		 * Static, so all instances share it. The date getters take the user id from the session
		 * written to this instance, and use this one only when none was written.
		 */
		static Session SESSION = new Session()
		{

			protected Session initialValue()
			{
				return new Session();
			}
		};

		/**
		 * Registers the 26 definitions under the given name and flags, but unlike the public
		 * constructor it attaches no arranger.
		 */
		protected __CenOpeInciIncidencias__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// The array order fixes the getter offsets: entry n here is read at
			// nInitialSimpleDefinition + n. For example, fechaInicio, the sixth entry, is offset
			// 5, and fechaLlegada, the last, is offset 25. Inserting or moving an entry shifts
			// every later getter onto the wrong value.
			ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_Long("idInciIncidencia", ""),
					new ExchangeVariable_Long("optimistLock", "", true),
					new ExchangeVariable_String("codInstalacion", "", true),
					new ExchangeVariable_Long("sendRelaJefeTurno", "", true),
					new ExchangeVariable_Long("sendRelaOperador", "", true),
					new ExchangeVariable_DateTime("fechaInicio", "", true),
					new ExchangeVariable_String("estado", "", true),
					new ExchangeVariable_String("titulo", "", true),
					new ExchangeVariable_Long("sendSGM", "", true),
					new ExchangeVariable_Long("posicion", "", true),
					new ExchangeVariable_String("tlfPosicion", ""),
					new ExchangeVariable_Long("ct", "", true),
					new ExchangeVariable_String("obsMov", "", true),
					new ExchangeVariable_Long("idTipoTrabajo", "", true),
					new ExchangeVariable_Long("idOrigen", "", true),
					new ExchangeVariable_Long("ctReceptor", ""),
					new ExchangeVariable_String("personaReceptora", ""),
					new ExchangeVariable_String("tlfReceptor", ""),
					new ExchangeVariable_Long("ctMovilizado", ""),
					new ExchangeVariable_String("personaMovilizado", ""),
					new ExchangeVariable_String("tlfMovilizado", ""),
					new ExchangeVariable_String("descripcion", "", true),
					new ExchangeVariable_Long("trabSolitario", "", true),
					new ExchangeVariable_Long("afectaValidacion", "", true),
					new ExchangeVariable_DateTime("fechaFin", ""),
					new ExchangeVariable_DateTime("fechaLlegada", "") };
			// The base index is stored here in the constructor, so every getter depends on this
			// assignment having run.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeInciIncidencias__()
		{
			this("CenOpeInciIncidencias", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Writes both the instance field and the static SESSION, so the last session written by
		 * any instance becomes the fallback for every instance that never had one written. For
		 * example, if A writes s1 and then B writes s2, an unwritten C reads s2 while A still
		 * reads s1.
		 */
		void writeSession(Session session)
		{
			this.session = session;
			SESSION = session;
		}

		Session readSession()
		{
			// The instance's own session wins, and the static SESSION is used only when this
			// instance has none.
			return session != null ? session : SESSION;
		}

		/**
		 * Long fields pass true to readFieldValue and are unboxed to long. A null coming back here
		 * would throw NullPointerException rather than InvalidRequest.
		 */
		public long getIdInciIncidencia() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
		}

		/**
		 * Returns true whenever the getter completes, so for long fields presence means only that
		 * no InvalidRequest was thrown. The value itself is not checked, and 0 counts as present.
		 */
		public boolean existsIdInciIncidencia()
		{
			try
			{
				getIdInciIncidencia();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getOptimistLock() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
		}

		public boolean existsOptimistLock()
		{
			try
			{
				getOptimistLock();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * String fields pass false and return the stored value unchanged, which can be null.
		 */
		public String getCodInstalacion() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		/**
		 * Unlike the long checks, a null value counts as absent here, as it does in every String
		 * and Date check.
		 */
		public boolean existsCodInstalacion()
		{
			try
			{
				return getCodInstalacion() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getSendRelaJefeTurno() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
		}

		public boolean existsSendRelaJefeTurno()
		{
			try
			{
				getSendRelaJefeTurno();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getSendRelaOperador() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
		}

		public boolean existsSendRelaOperador()
		{
			try
			{
				getSendRelaOperador();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * The raw value is converted using the current session user's id before being returned, so
		 * the session must hold a user. A null raw value is passed to the converter as it is.
		 */
		public Date getFechaInicio() throws InvalidRequest
		{

			// Java evaluates the field read before readSession(), so an InvalidRequest from the
			// read is thrown before the session user is looked up.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false), readSession().getUser()
							.getId());

		}

		/**
		 * Runs the full conversion, so it needs the session user too, and a null result yields
		 * false. Any exception other than InvalidRequest raised on that path propagates instead of
		 * yielding false.
		 */
		public boolean existsFechaInicio()
		{
			try
			{
				return getFechaInicio() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		
		
		public String getEstado() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}

		public boolean existsEstado()
		{
			try
			{
				return getEstado() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		
		
		
		
		public String getTitulo() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}

		public boolean existsTitulo()
		{
			try
			{
				return getTitulo() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getSendSGM() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true);
		}

		public boolean existsSendSGM()
		{
			try
			{
				getSendSGM();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getPosicion() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true);
		}

		public boolean existsPosicion()
		{
			try
			{
				getPosicion();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * tlfPosicion, offset 10, is registered without the third constructor argument that its
		 * neighbours have, but it is read the same way as the other String fields.
		 */
		public String getTlfPosicion() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
		}

		public boolean existsTlfPosicion()
		{
			try
			{
				return getTlfPosicion() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getCt() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true);
		}

		public boolean existsCt()
		{
			try
			{
				getCt();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public String getObsMov() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
		}

		public boolean existsObsMov()
		{
			try
			{
				return getObsMov() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getIdTipoTrabajo() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], true);
		}

		public boolean existsIdTipoTrabajo()
		{
			try
			{
				getIdTipoTrabajo();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getIdOrigen() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], true);
		}

		public boolean existsIdOrigen()
		{
			try
			{
				getIdOrigen();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * ctReceptor, offset 15, starts a block of six receptor and movilizado entries registered
		 * without the third argument. The long entries among them are still read with true and
		 * unboxed.
		 */
		public long getCtReceptor() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], true);
		}

		public boolean existsCtReceptor()
		{
			try
			{
				getCtReceptor();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public String getPersonaReceptora() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
		}

		public boolean existsPersonaReceptora()
		{
			try
			{
				return getPersonaReceptora() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public String getTlfReceptor() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
		}

		public boolean existsTlfReceptor()
		{
			try
			{
				return getTlfReceptor() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getCtMovilizado() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], true);
		}

		public boolean existsCtMovilizado()
		{
			try
			{
				getCtMovilizado();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public String getPersonaMovilizado() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
		}

		public boolean existsPersonaMovilizado()
		{
			try
			{
				return getPersonaMovilizado() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public String getTlfMovilizado() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
		}

		public boolean existsTlfMovilizado()
		{
			try
			{
				return getTlfMovilizado() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public String getDescripcion() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], false);
		}

		public boolean existsDescripcion()
		{
			try
			{
				return getDescripcion() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getTrabSolitario() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], true);
		}

		public boolean existsTrabSolitario()
		{
			try
			{
				getTrabSolitario();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

		public long getAfectaValidacion() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], true);
		}

		public boolean existsAfectaValidacion()
		{
			try
			{
				getAfectaValidacion();
				return true;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		
		/**
		 * Same conversion as getFechaInicio, applied to offset 24. The session user is looked up
		 * on each call, so a session written later by another instance can change the result for
		 * an instance without its own session.
		 */
		public Date getFechaFin() throws InvalidRequest
		{

			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], false), readSession().getUser()
							.getId());

		}

		public boolean existsFechaFin()
		{
			try
			{
				return getFechaFin() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}
		
		
		/**
		 * Offset 25 is the last registered entry; a definition appended to the array would take
		 * offset 26.
		 */
		public Date getFechaLlegada() throws InvalidRequest
		{

			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], false), readSession().getUser()
							.getId());

		}

		/**
		 * As with the other Date checks, false covers both an InvalidRequest and a conversion that
		 * returns null.
		 */
		public boolean existsFechaLlegada()
		{
			try
			{
				return getFechaLlegada() != null;
			}
			catch (InvalidRequest ex)
			{
				return false;
			}
		}

	}

}
