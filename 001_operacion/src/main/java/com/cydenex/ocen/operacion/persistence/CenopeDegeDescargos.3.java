package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Holds one row's values with two flags per column: a null flag, true until a value is set, and a
 * modified flag, false until a setter or setNull call runs. The copy and flag methods below cover
 * every column at once.
 */
public class CenopeDegeDescargos {


	// Attributes

	private boolean idDegeDescargoNull = true;
	/**
	 * Every column keeps this pair of flags. A new column needs both flags here and a line in
	 * copy, resetModifiedFlags and setModifiedFlags.
	 */
	private boolean idDegeDescargoModified = false;

	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;

	private boolean codUsuSolicitudNull = true;
	private boolean codUsuSolicitudModified = false;

	private boolean fecHorSolicitudTsNull = true;
	private boolean fecHorSolicitudTsModified = false;

	private boolean indModificableNull = true;
	private boolean indModificableModified = false;

	private boolean idDegeEstadoNull = true;
	private boolean idDegeEstadoModified = false;

	private boolean idIngeRelMotivoTipogrNull = true;
	private boolean idIngeRelMotivoTipogrModified = false;

	private boolean codReposNull = true;
	private boolean codReposModified = false;

	private boolean fecHorIniReposTsNull = true;
	private boolean fecHorIniReposTsModified = false;

	private boolean fecHorFinReposTsNull = true;
	private boolean fecHorFinReposTsModified = false;

	private boolean numMinRepEmergNull = true;
	private boolean numMinRepEmergModified = false;

	private boolean fecHorIniTsNull = true;
	private boolean fecHorIniTsModified = false;

	private boolean fecHorFinTsNull = true;
	private boolean fecHorFinTsModified = false;

	private boolean fecHorIniIntTsNull = true;
	private boolean fecHorIniIntTsModified = false;

	private boolean fecHorFinIntTsNull = true;
	private boolean fecHorFinIntTsModified = false;

	private boolean fecHorIniRevTsNull = true;
	private boolean fecHorIniRevTsModified = false;

	private boolean fecHorFinRevTsNull = true;
	private boolean fecHorFinRevTsModified = false;

	private boolean desTrabajoARealizarNull = true;
	private boolean desTrabajoARealizarModified = false;

	private boolean idCausaNull = true;
	private boolean idCausaModified = false;

	private boolean codMotivacionNull = true;
	private boolean codMotivacionModified = false;

	private boolean statusGisNull = true;
	private boolean statusGisModified = false;

	private boolean diferidoNull = true;
	private boolean diferidoModified = false;

	private boolean origenNull = true;
	private boolean origenModified = false;

	private boolean notaEjercicioNull = true;
	private boolean notaEjercicioModified = false;

	private boolean fecNotaTsNull = true;
	private boolean fecNotaTsModified = false;

	private boolean comunicataTernaNull = true;
	private boolean comunicataTernaModified = false;

	private boolean modIngeNull = true;
	private boolean modIngeModified = false;

	private boolean codClaseTrabNull = true;
	private boolean codClaseTrabModified = false;

	private boolean codTipoTrabNull = true;
	private boolean codTipoTrabModified = false;

	private boolean recursoExtNull = true;
	private boolean recursoExtModified = false;

	private boolean fecFinNotaTsNull = true;
	private boolean fecFinNotaTsModified = false;

	private boolean acuerdoPlanificacionNull = true;
	private boolean acuerdoPlanificacionModified = false;

	private boolean consecuenciaNull = true;
	private boolean consecuenciaModified = false;

	private boolean duracionNull = true;
	private boolean duracionModified = false;

	private boolean preavisoNull = true;
	private boolean preavisoModified = false;

	private boolean condicionEspNull = true;
	private boolean condicionEspModified = false;

	private boolean condicionPrevNull = true;
	private boolean condicionPrevModified = false;

	private boolean condicionFinNull = true;
	private boolean condicionFinModified = false;

	private boolean necGestionableNull = true;
	private boolean necGestionableModified = false;

	private boolean necDiurnosNull = true;

	private boolean necLaborableNull = true;
	private boolean necLaborableModified = false;

	private boolean afectaComentNull = true;

	private boolean afectaGruposNull = true;

	private boolean codNaturalezaNull = true;

	private boolean codTipoIntervencionNull = true;

	private boolean codCaracterizacionNull = true;

	private boolean equipoPrincipalNull = true;

	private boolean onsNull = true;

	private boolean cargarCentralNull = true;

	private String codReposEmerg;

	private boolean codReposEmergNull = true;
	private boolean codReposEmergModified = false;

	private String responsable;

	private boolean responsableNull = true;
	private boolean responsableModified = false;

	private String telefono;

	private boolean telefonoNull = true;
	private boolean telefonoModified = false;

	private boolean relevante;

	private boolean relevanteNull = true;
	private boolean relevanteModified = false;

	private String neomante;

	private boolean neomanteNull = true;
	private boolean neomanteModified = false;

	private String codInterno;

	private boolean codInternoNull = true;
	private boolean codInternoModified = false;

	private String codClasificacionXm;

	private boolean codClasificacionXmNull = true;
	private boolean codClasificacionXmModified = false;


	// Getters and Setters

	public static double sumCargarCentral(Connection _connection, String _where) throws SQLException{
		// Only the column name is fixed here. The filter text in _where comes from the caller and
		// is passed on unchanged, and the total comes back as a double.
		double res = sumByCriteria( _connection, _where,"CARGAR_CENTRAL" );
		return res;
	}

	public boolean isNullCargarCentral() {
		return cargarCentralNull;
	}

	public String getCodReposEmerg() {
		// Both a Java null and the literal text "null" come back as "", so this getter never
		// returns null. Use isNullCodReposEmerg to tell an unset value from an empty one.
		if (codReposEmerg == null) {
			return "";
		} else if (codReposEmerg.equals("null")) {
			return "";
		} else {
			return codReposEmerg;
		}
	}

	public void setCodReposEmerg(String _codReposEmerg) {
		this.codReposEmerg = _codReposEmerg;
		codReposEmergModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullCodReposEmerg. Passing the text "null" leaves the flag false even though the
		// getter then returns "".
		codReposEmergNull = (codReposEmerg == null);		
	}

	public void setNullCodReposEmerg() {
		this.codReposEmerg = null;
		// Clearing counts as a change, so the modified flag is set just as for a non-null value.
		codReposEmergModified = true;
		codReposEmergNull = true;
	}

	public boolean isNullCodReposEmerg() {
		return codReposEmergNull;
	}

	public String getResponsable() {
		// Same rule as getCodReposEmerg: null and the text "null" both return "".
		if (responsable == null) {
			return "";
		} else if (responsable.equals("null")) {
			return "";
		} else {
			return responsable;
		}
	}

	public void setResponsable(String _responsable) {
		this.responsable = _responsable;
		responsableModified = true;
		// Passing null here marks the field null. The text "null" does not.
		responsableNull = (responsable == null);		
	}

	public void setNullResponsable() {
		this.responsable = null;
		responsableModified = true;
		responsableNull = true;
	}

	public boolean isNullResponsable() {
		return responsableNull;
	}

	public String getTelefono() {
		// Same rule as getCodReposEmerg: null and the text "null" both return "".
		if (telefono == null) {
			return "";
		} else if (telefono.equals("null")) {
			return "";
		} else {
			return telefono;
		}
	}

	public void setTelefono(String _telefono) {
		this.telefono = _telefono;
		telefonoModified = true;
		// Passing null here marks the field null. The text "null" does not.
		telefonoNull = (telefono == null);		
	}

	public void setNullTelefono() {
		this.telefono = null;
		telefonoModified = true;
		telefonoNull = true;
	}

	public boolean isNullTelefono() {
		return telefonoNull;
	}

	public boolean getRelevante() {
		return relevante;
	}

	public void setRelevante(boolean _relevante) {
		this.relevante = _relevante;
		relevanteModified = true;
		// A primitive cannot be null, so every call marks the value present, including a call with
		// false.
		relevanteNull = false;
	}

	public void setNullRelevante() {
		// Null is stored as false, so getRelevante returns false for both. Only isNullRelevante
		// tells them apart.
		this.relevante = false;
		relevanteModified = true;
		relevanteNull = true;
	}

	public static double sumRelevante(Connection _connection, String _where) throws SQLException{
		// Same as sumCargarCentral but over the RELEVANTE column, with the caller's filter passed
		// through unchanged.
		double res = sumByCriteria( _connection, _where,"RELEVANTE" );
		return res;
	}

	public boolean isNullRelevante() {
		return relevanteNull;
	}

	public String getNeomante() {
		// Same rule as getCodReposEmerg: null and the text "null" both return "".
		if (neomante == null) {
			return "";
		} else if (neomante.equals("null")) {
			return "";
		} else {
			return neomante;
		}
	}

	public void setNeomante(String _neomante) {
		this.neomante = _neomante;
		neomanteModified = true;
		// Passing null here marks the field null. The text "null" does not.
		neomanteNull = (neomante == null);		
	}

	public void setNullNeomante() {
		this.neomante = null;
		neomanteModified = true;
		neomanteNull = true;
	}

	public boolean isNullNeomante() {
		return neomanteNull;
	}

	public String getCodInterno() {
		// Same rule as getCodReposEmerg: null and the text "null" both return "".
		if (codInterno == null) {
			return "";
		} else if (codInterno.equals("null")) {
			return "";
		} else {
			return codInterno;
		}
	}

	public void setCodInterno(String _codInterno) {
		this.codInterno = _codInterno;
		codInternoModified = true;
		// Passing null here marks the field null. The text "null" does not.
		codInternoNull = (codInterno == null);		
	}

	public void setNullCodInterno() {
		this.codInterno = null;
		codInternoModified = true;
		codInternoNull = true;
	}

	public boolean isNullCodInterno() {
		return codInternoNull;
	}

	public String getCodClasificacionXm() {
		// Same rule as getCodReposEmerg: null and the text "null" both return "".
		if (codClasificacionXm == null) {
			return "";
		} else if (codClasificacionXm.equals("null")) {
			return "";
		} else {
			return codClasificacionXm;
		}
	}

	public void setCodClasificacionXm(String _codClasificacionXm) {
		this.codClasificacionXm = _codClasificacionXm;
		codClasificacionXmModified = true;
		// Passing null here marks the field null. The text "null" does not.
		codClasificacionXmNull = (codClasificacionXm == null);		
	}

	public void setNullCodClasificacionXm() {
		this.codClasificacionXm = null;
		codClasificacionXmModified = true;
		codClasificacionXmNull = true;
	}

	public boolean isNullCodClasificacionXm() {
		return codClasificacionXmNull;
	}


	/**
	* Generate a copy of this object, it will have the same values and null flags
	*/
	public CenopeDegeDescargos copy() {
		// The new object starts with all null flags true and all modified flags false. Each branch
		// below then calls a setter on it, and setters such as setCodReposEmerg mark their field
		// modified, so the copy reports its fields as changed rather than mirroring the source's
		// modified flags.
		CenopeDegeDescargos newObj = new CenopeDegeDescargos();
		// The null flag decides, not the stored value: a field flagged null is copied as null
		// whatever it holds.
		if (idDegeDescargoNull) {
			newObj.setNullIdDegeDescargo();
		} else {
			newObj.setIdDegeDescargo( getIdDegeDescargo() );
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct( getCodUsuarioAct() );
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct( getFecHorAct() );
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock( getOptimistLock() );
		}
		if (codNodoAsociadoNull) {
			newObj.setNullCodNodoAsociado();
		} else {
			newObj.setCodNodoAsociado( getCodNodoAsociado() );
		}
		if (codUsuSolicitudNull) {
			newObj.setNullCodUsuSolicitud();
		} else {
			newObj.setCodUsuSolicitud( getCodUsuSolicitud() );
		}
		if (fecHorSolicitudTsNull) {
			newObj.setNullFecHorSolicitudTs();
		} else {
			newObj.setFecHorSolicitudTs( getFecHorSolicitudTs() );
		}
		if (indModificableNull) {
			newObj.setNullIndModificable();
		} else {
			newObj.setIndModificable( getIndModificable() );
		}
		if (idDegeEstadoNull) {
			newObj.setNullIdDegeEstado();
		} else {
			newObj.setIdDegeEstado( getIdDegeEstado() );
		}
		if (idIngeRelMotivoTipogrNull) {
			newObj.setNullIdIngeRelMotivoTipogr();
		} else {
			newObj.setIdIngeRelMotivoTipogr( getIdIngeRelMotivoTipogr() );
		}
		if (codReposNull) {
			newObj.setNullCodRepos();
		} else {
			newObj.setCodRepos( getCodRepos() );
		}
		if (fecHorIniReposTsNull) {
			newObj.setNullFecHorIniReposTs();
		} else {
			newObj.setFecHorIniReposTs( getFecHorIniReposTs() );
		}
		if (fecHorFinReposTsNull) {
			newObj.setNullFecHorFinReposTs();
		} else {
			newObj.setFecHorFinReposTs( getFecHorFinReposTs() );
		}
		if (numMinRepEmergNull) {
			newObj.setNullNumMinRepEmerg();
		} else {
			newObj.setNumMinRepEmerg( getNumMinRepEmerg() );
		}
		if (fecHorIniTsNull) {
			newObj.setNullFecHorIniTs();
		} else {
			newObj.setFecHorIniTs( getFecHorIniTs() );
		}
		if (fecHorFinTsNull) {
			newObj.setNullFecHorFinTs();
		} else {
			newObj.setFecHorFinTs( getFecHorFinTs() );
		}
		if (fecHorIniIntTsNull) {
			newObj.setNullFecHorIniIntTs();
		} else {
			newObj.setFecHorIniIntTs( getFecHorIniIntTs() );
		}
		if (fecHorFinIntTsNull) {
			newObj.setNullFecHorFinIntTs();
		} else {
			newObj.setFecHorFinIntTs( getFecHorFinIntTs() );
		}
		if (fecHorIniRevTsNull) {
			newObj.setNullFecHorIniRevTs();
		} else {
			newObj.setFecHorIniRevTs( getFecHorIniRevTs() );
		}
		if (fecHorFinRevTsNull) {
			newObj.setNullFecHorFinRevTs();
		} else {
			newObj.setFecHorFinRevTs( getFecHorFinRevTs() );
		}
		if (desTrabajoARealizarNull) {
			newObj.setNullDesTrabajoARealizar();
		} else {
			newObj.setDesTrabajoARealizar( getDesTrabajoARealizar() );
		}
		if (idCausaNull) {
			newObj.setNullIdCausa();
		} else {
			newObj.setIdCausa( getIdCausa() );
		}
		if (codMotivacionNull) {
			newObj.setNullCodMotivacion();
		} else {
			newObj.setCodMotivacion( getCodMotivacion() );
		}
		if (statusGisNull) {
			newObj.setNullStatusGis();
		} else {
			newObj.setStatusGis( getStatusGis() );
		}
		if (diferidoNull) {
			newObj.setNullDiferido();
		} else {
			newObj.setDiferido( getDiferido() );
		}
		if (origenNull) {
			newObj.setNullOrigen();
		} else {
			newObj.setOrigen( getOrigen() );
		}
		if (notaEjercicioNull) {
			newObj.setNullNotaEjercicio();
		} else {
			newObj.setNotaEjercicio( getNotaEjercicio() );
		}
		if (fecNotaTsNull) {
			newObj.setNullFecNotaTs();
		} else {
			newObj.setFecNotaTs( getFecNotaTs() );
		}
		if (comunicataTernaNull) {
			newObj.setNullComunicataTerna();
		} else {
			newObj.setComunicataTerna( getComunicataTerna() );
		}
		if (modIngeNull) {
			newObj.setNullModInge();
		} else {
			newObj.setModInge( getModInge() );
		}
		if (codClaseTrabNull) {
			newObj.setNullCodClaseTrab();
		} else {
			newObj.setCodClaseTrab( getCodClaseTrab() );
		}
		if (codTipoTrabNull) {
			newObj.setNullCodTipoTrab();
		} else {
			newObj.setCodTipoTrab( getCodTipoTrab() );
		}
		if (recursoExtNull) {
			newObj.setNullRecursoExt();
		} else {
			newObj.setRecursoExt( getRecursoExt() );
		}
		if (fecFinNotaTsNull) {
			newObj.setNullFecFinNotaTs();
		} else {
			newObj.setFecFinNotaTs( getFecFinNotaTs() );
		}
		if (acuerdoPlanificacionNull) {
			newObj.setNullAcuerdoPlanificacion();
		} else {
			newObj.setAcuerdoPlanificacion( getAcuerdoPlanificacion() );
		}
		if (consecuenciaNull) {
			newObj.setNullConsecuencia();
		} else {
			newObj.setConsecuencia( getConsecuencia() );
		}
		if (duracionNull) {
			newObj.setNullDuracion();
		} else {
			newObj.setDuracion( getDuracion() );
		}
		if (preavisoNull) {
			newObj.setNullPreaviso();
		} else {
			newObj.setPreaviso( getPreaviso() );
		}
		if (condicionEspNull) {
			newObj.setNullCondicionEsp();
		} else {
			newObj.setCondicionEsp( getCondicionEsp() );
		}
		if (condicionPrevNull) {
			newObj.setNullCondicionPrev();
		} else {
			newObj.setCondicionPrev( getCondicionPrev() );
		}
		if (condicionFinNull) {
			newObj.setNullCondicionFin();
		} else {
			newObj.setCondicionFin( getCondicionFin() );
		}
		if (necGestionableNull) {
			newObj.setNullNecGestionable();
		} else {
			newObj.setNecGestionable( getNecGestionable() );
		}
		if (necDiurnosNull) {
			newObj.setNullNecDiurnos();
		} else {
			newObj.setNecDiurnos( getNecDiurnos() );
		}
		if (necLaborableNull) {
			newObj.setNullNecLaborable();
		} else {
			newObj.setNecLaborable( getNecLaborable() );
		}
		if (afectaComentNull) {
			newObj.setNullAfectaComent();
		} else {
			newObj.setAfectaComent( getAfectaComent() );
		}
		if (afectaGruposNull) {
			newObj.setNullAfectaGrupos();
		} else {
			newObj.setAfectaGrupos( getAfectaGrupos() );
		}
		if (codNaturalezaNull) {
			newObj.setNullCodNaturaleza();
		} else {
			newObj.setCodNaturaleza( getCodNaturaleza() );
		}
		if (codTipoIntervencionNull) {
			newObj.setNullCodTipoIntervencion();
		} else {
			newObj.setCodTipoIntervencion( getCodTipoIntervencion() );
		}
		if (codCaracterizacionNull) {
			newObj.setNullCodCaracterizacion();
		} else {
			newObj.setCodCaracterizacion( getCodCaracterizacion() );
		}
		if (equipoPrincipalNull) {
			newObj.setNullEquipoPrincipal();
		} else {
			newObj.setEquipoPrincipal( getEquipoPrincipal() );
		}
		if (onsNull) {
			newObj.setNullOns();
		} else {
			newObj.setOns( getOns() );
		}
		if (cargarCentralNull) {
			newObj.setNullCargarCentral();
		} else {
			newObj.setCargarCentral( getCargarCentral() );
		}

		if (codReposEmergNull) {
			newObj.setNullCodReposEmerg();
		} else {
			// Values are read through the getter, so a field holding the text "null" reaches the
			// copy as an empty string with its null flag false.
			newObj.setCodReposEmerg( getCodReposEmerg() );
		}

		if (responsableNull) {
			newObj.setNullResponsable();
		} else {
			newObj.setResponsable( getResponsable() );
		}

		if (telefonoNull) {
			newObj.setNullTelefono();
		} else {
			newObj.setTelefono( getTelefono() );
		}

		if (relevanteNull) {
			newObj.setNullRelevante();
		} else {
			// relevante is a primitive, so only relevanteNull records absence. Checking the flag
			// first keeps a null from turning into false in the copy.
			newObj.setRelevante( getRelevante() );
		}

		if (neomanteNull) {
			newObj.setNullNeomante();
		} else {
			newObj.setNeomante( getNeomante() );
		}

		if (codInternoNull) {
			newObj.setNullCodInterno();
		} else {
			newObj.setCodInterno( getCodInterno() );
		}

		if (codClasificacionXmNull) {
			newObj.setNullCodClasificacionXm();
		} else {
			newObj.setCodClasificacionXm( getCodClasificacionXm() );
		}

		return newObj;
	}

	protected void resetModifiedFlags() {
		// Only modified flags are cleared. Values and null flags stay, so the object keeps its
		// data but reports no pending change for any field.
		idDegeDescargoModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		codNodoAsociadoModified = false;
		codUsuSolicitudModified = false;
		fecHorSolicitudTsModified = false;
		indModificableModified = false;
		idDegeEstadoModified = false;
		idIngeRelMotivoTipogrModified = false;
		codReposModified = false;
		fecHorIniReposTsModified = false;
		fecHorFinReposTsModified = false;
		numMinRepEmergModified = false;
		fecHorIniTsModified = false;
		fecHorFinTsModified = false;
		fecHorIniIntTsModified = false;
		fecHorFinIntTsModified = false;
		fecHorIniRevTsModified = false;
		fecHorFinRevTsModified = false;
		desTrabajoARealizarModified = false;
		idCausaModified = false;
		codMotivacionModified = false;
		statusGisModified = false;
		diferidoModified = false;
		origenModified = false;
		notaEjercicioModified = false;
		fecNotaTsModified = false;
		comunicataTernaModified = false;
		modIngeModified = false;
		codClaseTrabModified = false;
		codTipoTrabModified = false;
		recursoExtModified = false;
		fecFinNotaTsModified = false;
		acuerdoPlanificacionModified = false;
		consecuenciaModified = false;
		duracionModified = false;
		preavisoModified = false;
		condicionEspModified = false;
		condicionPrevModified = false;
		condicionFinModified = false;
		necGestionableModified = false;
		necDiurnosModified = false;
		necLaborableModified = false;
		afectaComentModified = false;
		afectaGruposModified = false;
		codNaturalezaModified = false;
		codTipoIntervencionModified = false;
		codCaracterizacionModified = false;
		equipoPrincipalModified = false;
		onsModified = false;
		cargarCentralModified = false;
		codReposEmergModified = false;
		responsableModified = false;
		telefonoModified = false;
		relevanteModified = false;
		neomanteModified = false;
		codInternoModified = false;
		codClasificacionXmModified = false;
	}

	protected void setModifiedFlags() {
		// Marks every field changed without touching values or null flags, so a field still
		// flagged null is reported as a change to null.
		idDegeDescargoModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		codNodoAsociadoModified = true;
		codUsuSolicitudModified = true;
		fecHorSolicitudTsModified = true;
		indModificableModified = true;
		idDegeEstadoModified = true;
		idIngeRelMotivoTipogrModified = true;
		codReposModified = true;
		fecHorIniReposTsModified = true;
		fecHorFinReposTsModified = true;
		numMinRepEmergModified = true;
		fecHorIniTsModified = true;
		fecHorFinTsModified = true;
		fecHorIniIntTsModified = true;
		fecHorFinIntTsModified = true;
		fecHorIniRevTsModified = true;
		fecHorFinRevTsModified = true;
		desTrabajoARealizarModified = true;
		idCausaModified = true;
		codMotivacionModified = true;
		statusGisModified = true;
		diferidoModified = true;
		origenModified = true;
		notaEjercicioModified = true;
		fecNotaTsModified = true;
		comunicataTernaModified = true;
		modIngeModified = true;
		codClaseTrabModified = true;
		codTipoTrabModified = true;
		recursoExtModified = true;
		fecFinNotaTsModified = true;
		acuerdoPlanificacionModified = true;
		consecuenciaModified = true;
		duracionModified = true;
		preavisoModified = true;
		condicionEspModified = true;
		condicionPrevModified = true;
		condicionFinModified = true;
		necGestionableModified = true;
		necDiurnosModified = true;
		necLaborableModified = true;
		afectaComentModified = true;
		afectaGruposModified = true;
		codNaturalezaModified = true;
		codTipoIntervencionModified = true;
		codCaracterizacionModified = true;
		equipoPrincipalModified = true;
		onsModified = true;
		cargarCentralModified = true;
		codReposEmergModified = true;
		responsableModified = true;
		telefonoModified = true;
		relevanteModified = true;
		neomanteModified = true;
		codInternoModified = true;
		codClasificacionXmModified = true;
	}

}
