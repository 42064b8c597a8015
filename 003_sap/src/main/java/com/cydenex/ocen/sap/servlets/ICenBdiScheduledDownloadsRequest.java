/*
 * Declares the read interface of a scheduled download request, and an exchange structure that
 * defines the request's 41 named fields and reads them back by position. The structure's
 * constructor registers all field definitions in one array. appendSimpleDefinitions returns a base
 * index, which is kept in nInitialSimpleDefinition, and each getter adds its own fixed offset to
 * that base to find its definition and cast the value it reads. Each exists method calls its
 * getter and reports whether a non-null value came back, counting InvalidRequest as absent. The
 * two date getters also pass their value through CenBdiTimeZoneHelper with the user id of the
 * session that the instance holds, so their result depends on which session was written last.
 */
package com.cydenex.ocen.sap.servlets;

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

/**
 * Each request field is exposed as a pair: a getter that may throw InvalidRequest, and an exists
 * method that does not throw and answers only whether a value can be read.
 */
public interface ICenBdiScheduledDownloadsRequest extends Request, IValidable {
	String getAccion() throws InvalidRequest;
	boolean existsAccion();
	Long getIdDescarga() throws InvalidRequest;
	boolean existsIdDescarga();
	Long getOptimistLock() throws InvalidRequest;
	boolean existsOptimistLock();
	String getPeriodicidad() throws InvalidRequest;
	boolean existsPeriodicidad();
	Long getActivo() throws InvalidRequest;
	boolean existsActivo();
	Long getHoraDia() throws InvalidRequest;
	boolean existsHoraDia();
	String getDiaSemana() throws InvalidRequest;
	boolean existsDiaSemana();
	Long getDiaMes() throws InvalidRequest;
	boolean existsDiaMes();
	String getMes() throws InvalidRequest;
	boolean existsMes();
	String getTipoFecha() throws InvalidRequest;
	boolean existsTipoFecha();
	/**
	 * The date pair is the only one whose value is not returned as read; the structure below
	 * converts it to a server date before returning it.
	 */
	Date getFechaIni() throws InvalidRequest;
	boolean existsFechaIni();
	Date getFechaFin() throws InvalidRequest;
	boolean existsFechaFin();
	Long getOffsetAnioD() throws InvalidRequest;
	boolean existsOffsetAnioD();
	Long getOffsetMesD() throws InvalidRequest;
	boolean existsOffsetMesD();
	Long getOffsetDiaD() throws InvalidRequest;
	boolean existsOffsetDiaD();
	Long getOffsetHoraD() throws InvalidRequest;
	boolean existsOffsetHoraD();
	Long getOffsetMinD() throws InvalidRequest;
	boolean existsOffsetMinD();
	String getTruncD() throws InvalidRequest;
	boolean existsTruncD();
	Long getOffsetAnioH() throws InvalidRequest;
	boolean existsOffsetAnioH();
	Long getOffsetMesH() throws InvalidRequest;
	boolean existsOffsetMesH();
	Long getOffsetDiaH() throws InvalidRequest;
	boolean existsOffsetDiaH();
	Long getOffsetHoraH() throws InvalidRequest;
	boolean existsOffsetHoraH();
	Long getOffsetMinH() throws InvalidRequest;
	boolean existsOffsetMinH();
	String getTruncH() throws InvalidRequest;
	boolean existsTruncH();
	String getNombre() throws InvalidRequest;
	boolean existsNombre();
	Long getConcatFec() throws InvalidRequest;
	boolean existsConcatFec();
	String getTipoAcceso() throws InvalidRequest;
	boolean existsTipoAcceso();
	String getCorreo() throws InvalidRequest;
	boolean existsCorreo();
	Long getIdServidor() throws InvalidRequest;
	boolean existsIdServidor();
	String getServidorExt() throws InvalidRequest;
	boolean existsServidorExt();
	String getNombreMaquina() throws InvalidRequest;
	boolean existsNombreMaquina();
	String getRutaAcceso() throws InvalidRequest;
	boolean existsRutaAcceso();
	Long getPuerto() throws InvalidRequest;
	boolean existsPuerto();
	String getUsuario() throws InvalidRequest;
	boolean existsUsuario();
	String getPassword() throws InvalidRequest;
	boolean existsPassword();
	Long getEnviarFich() throws InvalidRequest;
	boolean existsEnviarFich();
	String getEmailNotif() throws InvalidRequest;
	boolean existsEmailNotif();
	String getElementoDesc() throws InvalidRequest;
	boolean existsElementoDesc();
	String getElementoId() throws InvalidRequest;
	boolean existsElementoId();
	Long getDependientes() throws InvalidRequest;
	boolean existsDependientes();
	String getGrupoMedida() throws InvalidRequest;
	boolean existsGrupoMedida();
	/****************************************************************************
	 * Exchange structure holding the fields of a scheduled download request.
	 ***************************************************************************/
	public static class __CenBdiScheduledDownloads__
		extends ExchangeStructure3	{
		/**
		 * Start of this structure's own entries in simpleDefinitions, as returned by
		 * appendSimpleDefinitions. Every getter indexes from it, so it means something only after
		 * the protected constructor has finished appending.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Held per instance, so each instance keeps its own session. getFechaIni and
		 * getFechaFin take the user for time zone conversion from here.
		 */
		Session SESSION = new Session(){protected Session initialValue(){return new Session();}};
		/**
		 * Passes name and flags to ExchangeStructure3 unchanged, then registers the fields. The
		 * public constructor uses this one with fixed values.
		 */
		protected __CenBdiScheduledDownloads__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Position in this array is the contract with the getters: entry k is read by the
			// getter that uses offset k. Inserting or removing an entry moves every later getter
			// onto another field, and its cast then fails or returns a different field's value.
			// The variable type at each position (String, Long or DateTime) decides the cast the
			// matching getter applies.
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_String("accion", ""),
				new ExchangeVariable_Long("id_descarga", "Id Descarga Programada"),
				new ExchangeVariable_Long("optimist_lock", "Optimist Lock"),
				new ExchangeVariable_String("periodicidad", "Periodicidad"),
				new ExchangeVariable_Long("activo", "Activo"),
				new ExchangeVariable_Long("hora_dia", "Hora del D\u00EDa"),
				new ExchangeVariable_String("dia_semana", "D\u00EDa de la Semana"),
				new ExchangeVariable_Long("dia_mes", "D\u00EDa del Mes"),
				new ExchangeVariable_String("mes", "Mes"),
				new ExchangeVariable_String("tipo_fecha", "Tipo de Fecha"),
				new ExchangeVariable_DateTime("fecha_ini", "Fecha de Inicio"),
				new ExchangeVariable_DateTime("fecha_fin", "Fecha de Fin"),
				new ExchangeVariable_Long("offset_anio_d", "Desplazamiento A\u00F1o Desde"),
				new ExchangeVariable_Long("offset_mes_d", "Desplazamiento Mes Desde"),
				new ExchangeVariable_Long("offset_dia_d", "Desplazamiento D\u00EDa Desde"),
				new ExchangeVariable_Long("offset_hora_d", "Desplazamiento Hora Desde"),
				new ExchangeVariable_Long("offset_min_d", "Desplazamiento Minuto Desde"),
				new ExchangeVariable_String("trunc_d", "Truncar Desde"),
				new ExchangeVariable_Long("offset_anio_h", "Desplazamiento A\u00F1o Hasta"),
				new ExchangeVariable_Long("offset_mes_h", "Desplazamiento Mes Hasta"),
				new ExchangeVariable_Long("offset_dia_h", "Desplazamiento D\u00EDa Hasta"),
				new ExchangeVariable_Long("offset_hora_h", "Desplazamiento Hora Hasta"),
				new ExchangeVariable_Long("offset_min_h", "Desplazamiento Minuto Hasta"),
				new ExchangeVariable_String("trunc_h", "Truncar Hasta"),
				new ExchangeVariable_String("nombre", "Nombre Descarga"),
				new ExchangeVariable_Long("concat_fec", "Concatenar Fecha"),
				new ExchangeVariable_String("tipo_acceso", "Tipo de Acceso"),
				new ExchangeVariable_String("correo", "Correo Electr\u00F3nico"),
				new ExchangeVariable_Long("id_servidor", "Id Servidor Externo"),
				new ExchangeVariable_String("servidor_ext", "Servidor Externo"),
				new ExchangeVariable_String("nombre_maquina", "Nombre M\u00E1quina"),
				new ExchangeVariable_String("ruta_acceso", "Ruta de Acceso"),
				new ExchangeVariable_Long("puerto", "Puerto de Red"),
				new ExchangeVariable_String("usuario", "Usuario de Acceso al Servidor Externo"),
				new ExchangeVariable_String("password", "Password de Acceso al Servidor Externo"),
				new ExchangeVariable_Long("enviar_fich", "Enviar Fichero"),
				new ExchangeVariable_String("email_notif", "Email de Notificaci\u00F3n"),
				new ExchangeVariable_String("elemento_desc", "Descripci\u00F3n del Elemento"),
				new ExchangeVariable_String("elemento_id", "Id Elemento"),
				new ExchangeVariable_Long("dependientes", "Elementos Dependientes"),
				new ExchangeVariable_String("grupo_medida", "Grupo de Medidas")
			};
		    // The returned value becomes the base for all reads. For example, if it were 5, getMes
		    // (offset 8) would read simpleDefinitions[13], and getGrupoMedida (offset 40) would
		    // read simpleDefinitions[45].
		    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		/**
		 * Default form: the structure is named CenBdiScheduledDownloads, is neither repeatable nor
		 * mandatory, and gets an arranger bound to itself.
		 */
		public __CenBdiScheduledDownloads__() {
			this("CenBdiScheduledDownloads", false, false);
			// Runs after this(...) has appended all definitions, so the arranger is built over a
			// structure whose fields are already defined.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Replaces the session of this instance only. A call changes the user that date conversion
		 * uses on that instance.
		 */
		void writeSession(Session session) {
			SESSION = session;
		}
		/**
		 * Returns the default session created with the instance, or the one passed last to
		 * writeSession.
		 */
		Session readSession() {
			return SESSION;
		}
		/**
		 * Offset 0. Like each String and Long getter below, it only casts what readFieldValue
		 * returns: an absent value gives null, and an InvalidRequest from readFieldValue reaches
		 * the caller.
		 */
		public String getAccion() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
		/**
		 * Only InvalidRequest is caught, so an unset field and an unreadable one both give false.
		 * Any other exception thrown by the getter still propagates.
		 */
		public boolean existsAccion() {
			try {
				return(this.getAccion() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 1, read as Long to match the ExchangeVariable_Long at that position.
		 */
		public Long getIdDescarga() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
		public boolean existsIdDescarga() {
			try {
				return(this.getIdDescarga() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 2, also a Long.
		 */
		public Long getOptimistLock() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
		}
		public boolean existsOptimistLock() {
			try {
				return(this.getOptimistLock() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 3, a String. Offsets 4 to 9 follow in array order: activo, hora_dia, dia_semana,
		 * dia_mes, mes and tipo_fecha.
		 */
		public String getPeriodicidad() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
		}
		public boolean existsPeriodicidad() {
			try {
				return(this.getPeriodicidad() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public Long getActivo() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
		}
		public boolean existsActivo() {
			try {
				return(this.getActivo() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 5. The value is returned as read, with no range check on the hour.
		 */
		public Long getHoraDia() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
		}
		public boolean existsHoraDia() {
			try {
				return(this.getHoraDia() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public String getDiaSemana() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
		}
		public boolean existsDiaSemana() {
			try {
				return(this.getDiaSemana() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 7. The value is returned as read, with no check against the month's length.
		 */
		public Long getDiaMes() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
		}
		public boolean existsDiaMes() {
			try {
				return(this.getDiaMes() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public String getMes() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
		}
		public boolean existsMes() {
			try {
				return(this.getMes() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 9. It is the last plain field before the two converted dates.
		 */
		public String getTipoFecha() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
		}
		public boolean existsTipoFecha() {
			try {
				return(this.getTipoFecha() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Reads offset 10 as a Date and converts it with the id of the session's user.
		 * SESSION.getUser() is evaluated on every call, including calls where the field holds no
		 * value, so the session must have a user for this getter to complete.
		 */
		public Date getFechaIni() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false), SESSION.getUser().getId());
		}
		/**
		 * Unlike the plain exists methods, this one also runs the time zone conversion. Its answer
		 * therefore depends on the session's user as well as on the field, and a failure in
		 * getUser() is not caught here.
		 */
		public boolean existsFechaIni() {
			try {
				return(this.getFechaIni() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 11, converted in the same way as getFechaIni. It uses the same session, so both
		 * dates are shifted for the same user.
		 */
		public Date getFechaFin() throws InvalidRequest {
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false), SESSION.getUser().getId());
		}
		public boolean existsFechaFin() {
			try {
				return(this.getFechaFin() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offsets 12 to 16 hold the year, month, day, hour and minute values of the D group, and
		 * offset 17 holds trunc_d. Offsets 18 to 23 repeat that layout for the H group, so offset
		 * k in the H group pairs with offset k-6 in the D group.
		 */
		public Long getOffsetAnioD() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
		}
		public boolean existsOffsetAnioD() {
			try {
				return(this.getOffsetAnioD() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public Long getOffsetMesD() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
		}
		public boolean existsOffsetMesD() {
			try {
				return(this.getOffsetMesD() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public Long getOffsetDiaD() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], false);
		}
		public boolean existsOffsetDiaD() {
			try {
				return(this.getOffsetDiaD() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public Long getOffsetHoraD() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+15], false);
		}
		public boolean existsOffsetHoraD() {
			try {
				return(this.getOffsetHoraD() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public Long getOffsetMinD() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+16], false);
		}
		public boolean existsOffsetMinD() {
			try {
				return(this.getOffsetMinD() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 17, the only String in the D group.
		 */
		public String getTruncD() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+17], false);
		}
		public boolean existsTruncD() {
			try {
				return(this.getTruncD() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 18, which starts the H group.
		 */
		public Long getOffsetAnioH() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+18], false);
		}
		public boolean existsOffsetAnioH() {
			try {
				return(this.getOffsetAnioH() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public Long getOffsetMesH() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+19], false);
		}
		public boolean existsOffsetMesH() {
			try {
				return(this.getOffsetMesH() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public Long getOffsetDiaH() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+20], false);
		}
		public boolean existsOffsetDiaH() {
			try {
				return(this.getOffsetDiaH() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public Long getOffsetHoraH() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+21], false);
		}
		public boolean existsOffsetHoraH() {
			try {
				return(this.getOffsetHoraH() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public Long getOffsetMinH() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+22], false);
		}
		public boolean existsOffsetMinH() {
			try {
				return(this.getOffsetMinH() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 23, the only String in the H group and the last offset of that group.
		 */
		public String getTruncH() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+23], false);
		}
		public boolean existsTruncH() {
			try {
				return(this.getTruncH() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 24. The fields from here on are read without conversion.
		 */
		public String getNombre() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+24], false);
		}
		public boolean existsNombre() {
			try {
				return(this.getNombre() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 25, a Long.
		 */
		public Long getConcatFec() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+25], false);
		}
		public boolean existsConcatFec() {
			try {
				return(this.getConcatFec() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public String getTipoAcceso() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+26], false);
		}
		public boolean existsTipoAcceso() {
			try {
				return(this.getTipoAcceso() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public String getCorreo() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+27], false);
		}
		public boolean existsCorreo() {
			try {
				return(this.getCorreo() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 28, a Long. Offset 29 (servidor_ext) is a separate String field, so reading one
		 * of them never fills the other.
		 */
		public Long getIdServidor() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+28], false);
		}
		public boolean existsIdServidor() {
			try {
				return(this.getIdServidor() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public String getServidorExt() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+29], false);
		}
		public boolean existsServidorExt() {
			try {
				return(this.getServidorExt() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 30.
		 */
		public String getNombreMaquina() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+30], false);
		}
		public boolean existsNombreMaquina() {
			try {
				return(this.getNombreMaquina() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public String getRutaAcceso() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+31], false);
		}
		public boolean existsRutaAcceso() {
			try {
				return(this.getRutaAcceso() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 32, a Long. The value is returned as read, with no range check.
		 */
		public Long getPuerto() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+32], false);
		}
		public boolean existsPuerto() {
			try {
				return(this.getPuerto() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public String getUsuario() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+33], false);
		}
		public boolean existsUsuario() {
			try {
				return(this.getUsuario() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 34. Returned as read, with no conversion.
		 */
		public String getPassword() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+34], false);
		}
		public boolean existsPassword() {
			try {
				return(this.getPassword() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 35, a Long.
		 */
		public Long getEnviarFich() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+35], false);
		}
		public boolean existsEnviarFich() {
			try {
				return(this.getEnviarFich() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public String getEmailNotif() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+36], false);
		}
		public boolean existsEmailNotif() {
			try {
				return(this.getEmailNotif() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 37. Offsets 37 and 38 are separate String fields for the element's description
		 * and its id.
		 */
		public String getElementoDesc() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+37], false);
		}
		public boolean existsElementoDesc() {
			try {
				return(this.getElementoDesc() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		public String getElementoId() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+38], false);
		}
		public boolean existsElementoId() {
			try {
				return(this.getElementoId() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 39, a Long.
		 */
		public Long getDependientes() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+39], false);
		}
		public boolean existsDependientes() {
			try {
				return(this.getDependientes() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
		/**
		 * Offset 40, the last entry. This structure therefore reads indices base through base+40,
		 * matching the 41 definitions appended in the constructor.
		 */
		public String getGrupoMedida() throws InvalidRequest {
			return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+40], false);
		}
		/**
		 * Last exists pair. Like the others, it returns false when the value is null or when
		 * reading it throws InvalidRequest.
		 */
		public boolean existsGrupoMedida() {
			try {
				return(this.getGrupoMedida() != null);
			} catch(InvalidRequest ex) {
				return false;
			}
		}
	}
	
}
