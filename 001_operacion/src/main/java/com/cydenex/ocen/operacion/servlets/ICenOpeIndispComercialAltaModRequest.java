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
 * Esta interfaz encapsula el <code>Request</code> para el servicio "CenOpeIndispComercialAltaMod".
 */
public interface ICenOpeIndispComercialAltaModRequest extends Request, IValidable {

	/**
	 * Devuelve la estructura 'indisp' si el XML lo contiene, y la devuelve completa.
	 *
	 * @return La propia estructura de datos.
	 *
	 * @exception InvalidRequest Lanzada si la estructura buscada inexiste en el XML y no existe valor por defecto para la misma.
	 */
	Indisp getIndisp() throws InvalidRequest;

	/**
	 * Indica si la estructura 'indisp' existe o no en el XML.
	 *
	 * @return Indica si la estructura 'indisp' se encontró (cierto) o no (falso).
	 */
    public boolean existsIndisp();
	/**
	 * Devuelve la estructura 'lista_equipos' si el XML lo contiene, y la devuelve completa.
	 *
	 * @return La propia estructura de datos.
	 *
	 * @exception InvalidRequest Lanzada si la estructura buscada inexiste en el XML y no existe valor por defecto para la misma.
	 */
	ListaEquipos getListaEquipos() throws InvalidRequest;

	/**
	 * Indica si la estructura 'lista_equipos' existe o no en el XML.
	 *
	 * @return Indica si la estructura 'lista_equipos' se encontró (cierto) o no (falso).
	 */
    public boolean existsListaEquipos();

	/**
	 * This class extends <code>ExchangeStructure3</code> to access the fields contained in the description of it.
	 *
	 * @see isf.servlets.ExchangeStructure3
	 */
    class __CenOpeIndispComercialAltaMod__ extends ExchangeStructure3 {

		private int nInitialComplexDefinition;

		/** Sesión de la que se obtiene el usuario para convertir las fechas a la hora del servidor. */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Construye una estructura.
		 *
		 * @param strName  Nombre.
		 * @param bRepeatable Esta repetida.
		 * @param bMandatory Es obligatoria.
		 */
    	protected __CenOpeIndispComercialAltaMod__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure complexDefinitions [] = {
				new Indisp(),
				new ListaEquipos()
			};

			// The offset returned here is the base for getIndisp (+0) and getListaEquipos (+1).
			// Swapping the two entries in the array above would make each getter cast the other
			// structure.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}


    	/**
    	 * Construye una estructura.
    	 */
    	public __CenOpeIndispComercialAltaMod__() {
    		this("CenOpeIndispComercialAltaMod", false, false);
    		// The arranger is installed only after this(...) has appended every definition, so it
    		// is built over the complete structure.
    		writeArranger(new StructureArrangerNudeImpl2(this));
    	}


		/**
		 * SESSION is static but held per thread, so this replaces the calling thread's session for
		 * every instance and the date getters of every Indisp, not for this request object alone.
		 */
		void writeSession(Session session) {
        	SESSION.set(session);
        }


		/**
		 * Returns this thread's session, which any instance's writeSession may have replaced.
		 */
		Session readSession() {
        	return SESSION.get();
        }


		/**
		 * Devuelve la estructura 'indisp' si el XML lo contiene, y la devuelve completa.
		 *
		 * @return La propia estructura de datos.
		 *
		 * @exception InvalidRequest Lanzada si la estructura buscada inexiste en el XML y no existe valor por defecto para la misma.
		 */
    	public Indisp getIndisp() throws InvalidRequest {
    	    // indisp is not repeatable, so only instance 0 is read. The cast relies on slot +0
    	    // holding the Indisp definition.
    	    return (Indisp) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    	}


		/**
		 * Indica si la estructura 'indisp' existe o no en el XML.
		 *
		 * @return Indica si la estructura 'indisp' se encontró (cierto) o no (falso).
		 */
    	public boolean existsIndisp() {
    		// Every InvalidRequest is reported as false rather than propagated, whether the
    		// structure is absent or fails to read.
    		try {
        	    return getIndisp() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}

		/**
		 * Devuelve la estructura 'lista_equipos' si el XML lo contiene, y la devuelve completa.
		 *
		 * @return La propia estructura de datos.
		 *
		 * @exception InvalidRequest Lanzada si la estructura buscada inexiste en el XML y no existe valor por defecto para la misma.
		 */
    	public ListaEquipos getListaEquipos() throws InvalidRequest {
    	    // lista_equipos itself is read as instance 0. Its repeated entries are reached through
    	    // getEquipo.
    	    return (ListaEquipos) readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
    	}


		/**
		 * Indica si la estructura 'lista_equipos' existe o no en el XML.
		 *
		 * @return Indica si la estructura 'lista_equipos' se encontró (cierto) o no (falso).
		 */
    	public boolean existsListaEquipos() {
    		try {
        	    return getListaEquipos() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}
    }

	/*
	<indisp>
		<id_indisp>
			<type>Long</type>
			<mandatory>yes</mandatory>
		</id_indisp>
		<optimist_lock>
			<type>Long</type>
			<mandatory>yes</mandatory>
		</optimist_lock>
		<renew_data>
			<type>Boolean</type>
			<mandatory>no</mandatory>
		</renew_data>
		<fec_hor_ini>
			<type>DateTime</type>
			<mandatory>no</mandatory>
		</fec_hor_ini>
		<fec_hor_fin>
			<type>DateTime</type>
			<mandatory>no</mandatory>
		</fec_hor_fin>
		<cod_estado_ons>
			<type>String</type>
			<mandatory>no</mandatory>
		</cod_estado_ons>
		<id_detalle>
			<type>Long</type>
			<mandatory>no</mandatory>
		</id_detalle>
		<tipo_entidad>
			<type>String</type>
			<mandatory>no</mandatory>
		</tipo_entidad>
		<exp>
			<type>Int</type>
			<mandatory>no</mandatory>
		</exp>
		<tipo_registro>
			<type>String</type>
			<mandatory>no</mandatory>
		</tipo_registro>
		<tipo_programacion>
			<type>String</type>
			<mandatory>no</mandatory>
		</tipo_programacion>
		<dias_excepto>
			<type>String</type>
			<mandatory>no</mandatory>
		</dias_excepto>
		<cod_naturaleza>
			<type>String</type>
			<mandatory>no</mandatory>
		</cod_naturaleza>
		<cod_tipo_intervencion>
			<type>String</type>
			<mandatory>no</mandatory>
		</cod_tipo_intervencion>
		<cod_caracterizacion>
			<type>String</type>
			<mandatory>no</mandatory>
		</cod_caracterizacion>
		<antecedentes>
			<type>String</type>
			<mandatory>no</mandatory>
		</antecedentes>
		<parada_riesgo>
			<type>String</type>
			<mandatory>no</mandatory>
		</parada_riesgo>
		<cond_climaticas>
			<type>String</type>
			<mandatory>no</mandatory>
		</cond_climaticas>
		<periodo_nocturno>
			<type>String</type>
			<mandatory>no</mandatory>
		</periodo_nocturno>
		<ant_anticipacion>
			<type>String</type>
			<mandatory>no</mandatory>
		</ant_anticipacion>
		<agente_solicitante>
			<type>String</type>
			<mandatory>no</mandatory>
		</agente_solicitante>
		<agente_responsable>
			<type>String</type>
			<mandatory>no</mandatory>
		</agente_responsable>
		<tiempo_retorno>
			<type>String</type>
			<mandatory>no</mandatory>
		</tiempo_retorno>
		<servicios>
			<type>String</type>
			<mandatory>no</mandatory>
		</servicios>
		<observaciones>
			<type>String</type>
			<mandatory>no</mandatory>
		</observaciones>
		<id_tramo>
			<type>Long</type>
			<mandatory>no</mandatory>
		</id_tramo>
		<flg_corte>
			<type>Int</type>
			<mandatory>no</mandatory>
		</flg_corte>
		<flg_multi_perdidas>
			<type>Int</type>
			<mandatory>no</mandatory>
		</flg_multi_perdidas>
		<cod_ons>
			<type>String</type>
			<mandatory>no</mandatory>
		</cod_ons>
		<is_tramo type="Boolean">
			<mandatory>no</mandatory>
			<doc>Indica si es un alta por tramo</doc>
		</is_tramo>
	</indisp>
	*/
    class Indisp extends ExchangeStructure3 {

		/**
		 * Offset returned by appendSimpleDefinitions. Each getter adds its field's position in the
		 * constructor array to it. For example, with an offset of 0, cod_ons is read from slot 28
		 * and is_tramo from slot 29.
		 */
		private int nInitialSimpleDefinition;

		/**
		 * Construye una estructura.
		 *
		 * @param strName  Nombre.
		 * @param bRepeatable Esta repetida.
		 * @param bMandatory Es obligatoria.
		 */
    	protected Indisp(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// This local array hides the inherited simpleDefinitions field only inside this
			// constructor. The getters index the inherited field. The position of each entry fixes
			// the +n used by its getter, so inserting or moving one shifts every later field. The
			// third argument true marks id_indisp and optimist_lock as mandatory, matching the
			// schema above.
			ExchangeVariable simpleDefinitions [] = {
				new ExchangeVariable_Long("id_indisp", "", true),
				new ExchangeVariable_Long("optimist_lock", "", true),
				new ExchangeVariable_Boolean("renew_data", ""),
				new ExchangeVariable_DateTime("fec_hor_ini", ""),
				new ExchangeVariable_DateTime("fec_hor_fin", ""),
				new ExchangeVariable_String("cod_estado_ons", ""),
				new ExchangeVariable_Long("id_detalle", ""),
				new ExchangeVariable_String("tipo_entidad", ""),
				new ExchangeVariable_Int("exp", ""),
				new ExchangeVariable_String("tipo_registro", ""),
				new ExchangeVariable_String("tipo_programacion", ""),
				new ExchangeVariable_String("dias_excepto", ""),
				new ExchangeVariable_String("cod_naturaleza", ""),
				new ExchangeVariable_String("cod_tipo_intervencion", ""),
				new ExchangeVariable_String("cod_caracterizacion", ""),
				new ExchangeVariable_String("antecedentes", ""),
				new ExchangeVariable_String("parada_riesgo", ""),
				new ExchangeVariable_String("cond_climaticas", ""),
				new ExchangeVariable_String("periodo_nocturno", ""),
				new ExchangeVariable_String("ant_anticipacion", ""),
				new ExchangeVariable_String("agente_solicitante", ""),
				new ExchangeVariable_String("agente_responsable", ""),
				new ExchangeVariable_String("tiempo_retorno", ""),
				new ExchangeVariable_String("servicios", ""),
				new ExchangeVariable_String("observaciones", ""),
				new ExchangeVariable_Long("id_tramo", ""),
				new ExchangeVariable_Int("flg_corte", ""),
				new ExchangeVariable_Int("flg_multi_perdidas", ""),
				new ExchangeVariable_String("cod_ons", ""),
				new ExchangeVariable_Boolean("is_tramo", "Indica si es un alta por tramo")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}


    	/**
    	 * Construye una estructura.
    	 */
    	public Indisp() {
    		// Uses the element name indisp from the schema above. It is neither repeatable nor
    		// mandatory.
    		this("indisp", false, false);
    		writeArranger(new StructureArrangerNudeImpl2(this));
    	}


    	/**
    	 * Read with flag true and unboxed to long. existsIdIndisp counts any call that does not
    	 * throw InvalidRequest as present.
    	 */
    	public long getIdIndisp() throws InvalidRequest {
    		return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
    	}


    	public boolean existsIdIndisp() {
    		try {
    			getIdIndisp();
    			return true;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public long getOptimistLock() throws InvalidRequest {
    		return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
    	}


    	public boolean existsOptimistLock() {
    		try {
    			getOptimistLock();
    			return true;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	/**
    	 * Like exp, is_tramo and id_secuencial_elementos, this field is read with flag true and
    	 * returned as a primitive. There is no null to report, and presence means only that no
    	 * InvalidRequest was thrown.
    	 */
    	public boolean getRenewData() throws InvalidRequest {
    		return ((Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).booleanValue();
    	}


    	public boolean existsRenewData() {
    		try {
    			getRenewData();
    			return true;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


		public Date getFecHorIni() throws InvalidRequest {
    		// The user id comes from the static SESSION of the outer request class, not from this
    		// instance. So writeSession must have been called for the current request before this
    		// getter runs. The date is returned after conversion by convertToServerDate, not as
    		// sent in the XML.
    		return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false), __CenOpeIndispComercialAltaMod__.SESSION.get().getUser().getId());
    	}


    	/**
    	 * This pattern is shared by every boxed or String field. It returns false both when the
    	 * getter returns null and when it throws InvalidRequest.
    	 */
    	public boolean existsFecHorIni() {
    		try {
    			return getFecHorIni() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


		public Date getFecHorFin() throws InvalidRequest {
    		return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false), __CenOpeIndispComercialAltaMod__.SESSION.get().getUser().getId());
    	}


    	public boolean existsFecHorFin() {
    		try {
    			return getFecHorFin() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getCodEstadoOns() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
    	}


    	public boolean existsCodEstadoOns() {
    		try {
    			return getCodEstadoOns() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	/**
    	 * Optional numeric fields are returned boxed so that an absent value can be null. Unboxing
    	 * without a null check would throw NullPointerException.
    	 */
    	public Long getIdDetalle() throws InvalidRequest {
    		return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
    	}


    	public boolean existsIdDetalle() {
    		try {
    			return getIdDetalle() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getTipoEntidad() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
    	}


    	public boolean existsTipoEntidad() {
    		try {
    			return getTipoEntidad() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	/**
    	 * exp is an Int field returned as a primitive int, so an absent value cannot be told apart
    	 * by null. Only existsExp reports presence.
    	 */
    	public int getExp() throws InvalidRequest {
    		return ((Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], true)).intValue();
    	}


    	public boolean existsExp() {
    		try {
    			getExp();
    			return true;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getTipoRegistro() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
    	}


    	public boolean existsTipoRegistro() {
    		try {
    			return getTipoRegistro() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getTipoProgramacion() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
    	}


    	public boolean existsTipoProgramacion() {
    		try {
    			return getTipoProgramacion() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getDiasExcepto() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
    	}


    	public boolean existsDiasExcepto() {
    		try {
    			return getDiasExcepto() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getCodNaturaleza() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
    	}


    	public boolean existsCodNaturaleza() {
    		try {
    			return getCodNaturaleza() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getCodTipoIntervencion() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
    	}


    	public boolean existsCodTipoIntervencion() {
    		try {
    			return getCodTipoIntervencion() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getCodCaracterizacion() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], false);
    	}


    	public boolean existsCodCaracterizacion() {
    		try {
    			return getCodCaracterizacion() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getAntecedentes() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+15], false);
    	}


    	public boolean existsAntecedentes() {
    		try {
    			return getAntecedentes() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getParadaRiesgo() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+16], false);
    	}


    	public boolean existsParadaRiesgo() {
    		try {
    			return getParadaRiesgo() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getCondClimaticas() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+17], false);
    	}


    	public boolean existsCondClimaticas() {
    		try {
    			return getCondClimaticas() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getPeriodoNocturno() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+18], false);
    	}


    	public boolean existsPeriodoNocturno() {
    		try {
    			return getPeriodoNocturno() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getAntAnticipacion() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+19], false);
    	}


    	public boolean existsAntAnticipacion() {
    		try {
    			return getAntAnticipacion() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getAgenteSolicitante() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+20], false);
    	}


    	public boolean existsAgenteSolicitante() {
    		try {
    			return getAgenteSolicitante() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getAgenteResponsable() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+21], false);
    	}


    	public boolean existsAgenteResponsable() {
    		try {
    			return getAgenteResponsable() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getTiempoRetorno() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+22], false);
    	}


    	public boolean existsTiempoRetorno() {
    		try {
    			return getTiempoRetorno() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getServicios() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+23], false);
    	}


    	public boolean existsServicios() {
    		try {
    			return getServicios() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getObservaciones() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+24], false);
    	}


    	public boolean existsObservaciones() {
    		try {
    			return getObservaciones() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public Long getIdTramo() throws InvalidRequest {
    		return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+25], false);
    	}


    	public boolean existsIdTramo() {
    		try {
    			return getIdTramo() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public Integer getFlgCorte() throws InvalidRequest {
    		return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+26], false);
    	}


    	public boolean existsFlgCorte() {
    		try {
    			return getFlgCorte() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public Integer getFlgMultiPerdidas() throws InvalidRequest {
    		return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+27], false);
    	}


    	public boolean existsFlgMultiPerdidas() {
    		try {
    			return getFlgMultiPerdidas() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	public String getCodOns() throws InvalidRequest {
    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+28], false);
    	}


    	public boolean existsCodOns() {
    		try {
    			return getCodOns() != null;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}


    	/**
    	 * is_tramo is the last entry, slot +29. Appending a field after it does not move it, but
    	 * inserting one before it does.
    	 */
    	public boolean getIsTramo() throws InvalidRequest {
    		return ((Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+29], true)).booleanValue();
    	}


    	public boolean existsIsTramo() {
    		try {
    			getIsTramo();
    			return true;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}

	}

	/*
	<lista_equipos>
		<equipo>
			<id_secuencial_elementos>
				<type>Long</type>
				<mandatory>no</mandatory>
			</id_secuencial_elementos>
			<equipo_principal>
				<type>Int</type>
				<mandatory>yes</mandatory>
			</equipo_principal>
			<operacion_red>
				<type>Int</type>
				<mandatory>yes</mandatory>
			</operacion_red>
			<agente_propietario>
				<type>String</type>
				<mandatory>yes</mandatory>
			</agente_propietario>
			<cod_familia>
				<type>String</type>
				<mandatory>yes</mandatory>
			</cod_familia>
			<cod_instalacion>
				<type>String</type>
				<mandatory>yes</mandatory>
			</cod_instalacion>
			<cod_equipo>
				<type>String</type>
				<mandatory>no</mandatory>
			</cod_equipo>
			<restriccion_operativa>
				<type>Double</type>
				<mandatory>no</mandatory>
			</restriccion_operativa>
			<flg_mantenimiento>
				<type>Int</type>
				<mandatory>no</mandatory>
			</flg_mantenimiento>
			<actividad_mant>
				<type>Int</type>
				<mandatory>no</mandatory>
			</actividad_mant>
			<actividad_minima>
				<type>String</type>
				<mandatory>no</mandatory>
			</actividad_minima>
			<est_modulo_gral>
				<type>String</type>
				<mandatory>no</mandatory>
			</est_modulo_gral>
			<ativ>
				<cod_ativ_minima>
					<type>Int</type>
					<mandatory>no</mandatory>
				</cod_ativ_minima>
			</ativ>
		</equipo>
	</lista_equipos>
	*/
    class ListaEquipos extends ExchangeStructure3 {

		/**
		 * Base offset for this structure's single complex definition, equipo, read at +0.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Construye una estructura.
		 *
		 * @param strName  Nombre.
		 * @param bRepeatable Esta repetida.
		 * @param bMandatory Es obligatoria.
		 */
    	protected ListaEquipos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure complexDefinitions [] = {
				new Equipo()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}


    	/**
    	 * Construye una estructura.
    	 */
    	public ListaEquipos() {
    		this("lista_equipos", false, false);
    		writeArranger(new StructureArrangerNudeImpl2(this));
    	}


    	/**
    	 * Counts the repeated equipo elements. Callers walk getEquipo using this count.
    	 */
    	public int getEquipoCount() throws InvalidRequest {
    		return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    	}


    	/**
    	 * The cast holds because the only complex definition of this structure, slot +0, is an
    	 * Equipo.
    	 */
    	public Equipo getEquipo(int n) throws InvalidRequest {
    	    return (Equipo) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
    	}


    	/**
    	 * A lista_equipos with zero equipo elements is reported as false, the same as one that is
    	 * missing.
    	 */
    	public boolean existsEquipo() {
    		try {
        	    return getEquipoCount() > 0;
    		} catch (InvalidRequest ex) {
    			return false;
    		}
    	}

	    /**
	     * This class extends <code>ExchangeStructure3</code> to access the fields contained in the description of it.
	     *
	     * @see isf.servlets.ExchangeStructure3
	     */
	    public static class Equipo extends ExchangeStructure3 {

			/**
			 * Equipo keeps separate offsets for its simple fields and its nested ativ structure,
			 * because the two are appended to different definition lists.
			 */
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

    		/**
    		 * Construye una estructura.
    		 *
    		 * @param strName  Nombre.
    		 * @param bRepeatable Esta repetida.
    		 * @param bMandatory Es obligatoria.
    		 */
        	protected Equipo(String strName, boolean bRepeatable, boolean bMandatory) {
    			super(strName, bRepeatable, bMandatory);

    			// The position of each entry fixes the +n used by its getter. The five entries
    			// flagged true are exactly the fields the schema marks mandatory:
    			// equipo_principal, operacion_red, agente_propietario, cod_familia and
    			// cod_instalacion.
    			ExchangeVariable simpleDefinitions [] = {
    				new ExchangeVariable_Long("id_secuencial_elementos", ""),
    				new ExchangeVariable_Int("equipo_principal", "", true),
    				new ExchangeVariable_Int("operacion_red", "", true),
    				new ExchangeVariable_String("agente_propietario", "", true),
    				new ExchangeVariable_String("cod_familia", "", true),
    				new ExchangeVariable_String("cod_instalacion", "", true),
    				new ExchangeVariable_String("cod_equipo", ""),
    				new ExchangeVariable_Double("restriccion_operativa", ""),
    				new ExchangeVariable_Int("flg_mantenimiento", ""),
    				new ExchangeVariable_Int("actividad_mant", ""),
    				new ExchangeVariable_String("actividad_minima", ""),
    				new ExchangeVariable_String("est_modulo_gral", "")
    			};

    			// Simple fields are appended before the complex ativ definition. Each append
    			// returns its own base offset.
    			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

    			ExchangeStructure complexDefinitions [] = {
    				new Ativ()
    			};

    			// getAtivCount and getAtiv read slot +0 from this offset.
    			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    		}


        	/**
        	 * Construye una estructura.
        	 */
        	public Equipo() {
        		// Created as repeatable, which lets ListaEquipos hold several equipo elements and
        		// count them.
        		this("equipo", true, false);
        		writeArranger(new StructureArrangerNudeImpl2(this));
        	}


        	/**
        	 * Counts the ativ elements inside this equipo. existsAtiv reports false when the count
        	 * is zero.
        	 */
        	public int getAtivCount() throws InvalidRequest {
        		return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
        	}


        	/**
        	 * The cast holds because ativ is the only complex definition of Equipo.
        	 */
        	public Ativ getAtiv(int n) throws InvalidRequest {
        	    return (Ativ) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
        	}


        	public boolean existsAtiv() {
        		try {
            	    return getAtivCount() > 0;
        		} catch (InvalidRequest ex) {
        			return false;
        		}
        	}


	    	/**
	    	 * Read with flag true and unboxed to long, even though the schema marks this field
	    	 * optional. Presence means only that no InvalidRequest was thrown.
	    	 */
	    	public long getIdSecuencialElementos() throws InvalidRequest {
	    		return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
	    	}


	    	public boolean existsIdSecuencialElementos() {
	    		try {
	    			getIdSecuencialElementos();
	    			return true;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	/**
	    	 * equipo_principal and operacion_red are mandatory Int fields, returned as primitive
	    	 * int.
	    	 */
	    	public int getEquipoPrincipal() throws InvalidRequest {
	    		return ((Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).intValue();
	    	}


	    	public boolean existsEquipoPrincipal() {
	    		try {
	    			getEquipoPrincipal();
	    			return true;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	public int getOperacionRed() throws InvalidRequest {
	    		return ((Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).intValue();
	    	}


	    	public boolean existsOperacionRed() {
	    		try {
	    			getOperacionRed();
	    			return true;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	/**
	    	 * agente_propietario is mandatory in the schema but is read with flag false and
	    	 * returned as String. Its exists method also tests for null.
	    	 */
	    	public String getAgentePropietario() throws InvalidRequest {
	    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
	    	}


	    	public boolean existsAgentePropietario() {
	    		try {
	    			return getAgentePropietario() != null;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	public String getCodFamilia() throws InvalidRequest {
	    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
	    	}


	    	public boolean existsCodFamilia() {
	    		try {
	    			return getCodFamilia() != null;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	public String getCodInstalacion() throws InvalidRequest {
	    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
	    	}


	    	public boolean existsCodInstalacion() {
	    		try {
	    			return getCodInstalacion() != null;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	public String getCodEquipo() throws InvalidRequest {
	    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
	    	}


	    	public boolean existsCodEquipo() {
	    		try {
	    			return getCodEquipo() != null;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	/**
	    	 * restriccion_operativa is the only Double field and is returned boxed, so null means
	    	 * absent.
	    	 */
	    	public Double getRestriccionOperativa() throws InvalidRequest {
	    		return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
	    	}


	    	public boolean existsRestriccionOperativa() {
	    		try {
	    			return getRestriccionOperativa() != null;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	public Integer getFlgMantenimiento() throws InvalidRequest {
	    		return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
	    	}


	    	public boolean existsFlgMantenimiento() {
	    		try {
	    			return getFlgMantenimiento() != null;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	public Integer getActividadMant() throws InvalidRequest {
	    		return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
	    	}


	    	public boolean existsActividadMant() {
	    		try {
	    			return getActividadMant() != null;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	public String getActividadMinima() throws InvalidRequest {
	    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
	    	}


	    	public boolean existsActividadMinima() {
	    		try {
	    			return getActividadMinima() != null;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}


	    	public String getEstModuloGral() throws InvalidRequest {
	    		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
	    	}


	    	public boolean existsEstModuloGral() {
	    		try {
	    			return getEstModuloGral() != null;
	    		} catch (InvalidRequest ex) {
	    			return false;
	    		}
	    	}

    	    /**
    	     * ativ sits inside each equipo and is repeatable. Each instance holds one
    	     * cod_ativ_minima.
    	     */
    	    public static class Ativ extends ExchangeStructure3 {

				private int nInitialSimpleDefinition;

	    		/**
	    		 * Construye una estructura.
	    		 *
	    		 * @param strName  Nombre.
	    		 * @param bRepeatable Esta repetida.
	    		 * @param bMandatory Es obligatoria.
	    		 */
	        	protected Ativ(String strName, boolean bRepeatable, boolean bMandatory) {
	    			super(strName, bRepeatable, bMandatory);

	    			ExchangeVariable simpleDefinitions [] = {
	    				new ExchangeVariable_Int("cod_ativ_minima", "")
	    			};

	    			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	    		}


	        	/**
	        	 * Construye una estructura.
	        	 */
	        	public Ativ() {
	        		// Repeatable and not mandatory, so an equipo may carry zero or more ativ
	        		// elements.
	        		this("ativ", true, false);
	        		writeArranger(new StructureArrangerNudeImpl2(this));
	        	}


		    	/**
		    	 * Unboxed to int with flag true. existsCodAtivMinima reports presence only through
		    	 * the absence of InvalidRequest.
		    	 */
		    	public int getCodAtivMinima() throws InvalidRequest {
		    		return ((Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).intValue();
		    	}


		    	public boolean existsCodAtivMinima() {
		    		try {
		    			getCodAtivMinima();
		    			return true;
		    		} catch (InvalidRequest ex) {
		    			return false;
		    		}
		    	}

			}
		}

	}

}
