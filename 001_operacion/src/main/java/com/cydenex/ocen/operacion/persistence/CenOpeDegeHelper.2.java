package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers that copy request data onto the Cenope row objects and insert or update them
 * through the connection they are given. Rows already inserted are never removed here when a later
 * step fails.
 */
public class CenOpeDegeHelper {

	
	
	/**
	 * Inserts the header row, then one detail per group with its sections, a comment, the
	 * alternative rows when the state id is 2, and the link to the DEIN outage. A false insert
	 * result returns null. A failed comment insert throws instead. The request time, the
	 * associated node code and the group list must be non-null.
	 */
	public static CenopeDegeDescargos insertDescargosGeneracionDein(CenOpeRqHeaderData header, 
								CenOpeDegeData descAltaReg, ResourceBundle errorBundle)
	                        throws SQLException, InvalidResult, 
	                        		BusinessRuleException, GcgcCorruptedRegisterException {
		
		boolean booRet = false;
		String sCodNodoAsociado = null;
		long lIdDegeDetalle = 0;
		double		dPotNominal							= 0;
		// The request time is reused as the update time of the header, of descAltaReg and of the
		// DEIN link, so all of them carry the same instant.
		Timestamp fechaActual = new Timestamp(descAltaReg.getFecHorSolicitudTs().getTime());


		

		CenopeDegeDescargos descDb = new CenopeDegeDescargos();
		if (descAltaReg.getDesTrabajoARealizar() != null) {
			descDb.setDesTrabajoARealizar(descAltaReg.getDesTrabajoARealizar());
		} else {
			descAltaReg.setNullDesTrabajoARealizar();
		}

		Timestamp dFecHorFin = descAltaReg.getFecHorFinTs();
		Timestamp dFecHorIni = descAltaReg.getFecHorIniTs();
		Timestamp dFecHorFinInt = descAltaReg.getFecHorFinIntTs();
		Timestamp dFecHorIniInt = descAltaReg.getFecHorIniIntTs();
		Timestamp dFecHorIniRepos = descAltaReg.getFecHorIniReposTs();
		Timestamp dFecHorFinRepos = descAltaReg.getFecHorFinReposTs();

		// new String throws NullPointerException when the node code is null, so a node code is
		// required here.
		sCodNodoAsociado = new String(descAltaReg.getCodNodoAsociado());

		descDb.setCodNodoAsociado(sCodNodoAsociado);
		descDb.setCodUsuSolicitud(descAltaReg.getCodUsuSolicitud());

		if (descAltaReg.getIdIngeRelMotivoTipogr() > 0) {
			descDb.setIdIngeRelMotivoTipogr(descAltaReg.getIdIngeRelMotivoTipogr());
		} else {
			descDb.setNullIdIngeRelMotivoTipogr();
		}

		if (descAltaReg.getFecHorIniRevTs() != null) {
			Timestamp dFecHorIniRev = descAltaReg.getFecHorIniRevTs();
			descDb.setFecHorIniRevTs(dFecHorIniRev);
		} else {
			descDb.setNullFecHorIniRevTs();
		}

		if (descAltaReg.getFecHorFinRevTs() != null) {
			Timestamp dFecHorFinRev = descAltaReg.getFecHorFinRevTs();
			descDb.setFecHorFinRevTs(dFecHorFinRev);
		} else {
			descDb.setNullFecHorFinRevTs();
		}

		if (dFecHorFin != null) {
			descDb.setFecHorFinTs(dFecHorFin);
		} else {
			descDb.setNullFecHorFinTs();
		}

		if (dFecHorIni != null) {
			descDb.setFecHorIniTs(dFecHorIni);
		} else {
			descDb.setNullFecHorIniTs();
		}

		if (dFecHorFinInt != null) {
			descDb.setFecHorFinIntTs(dFecHorFinInt);
		} else {
			descDb.setNullFecHorFinIntTs();
		}

		if (dFecHorIniInt != null) {
			descDb.setFecHorIniIntTs(dFecHorIniInt);
		} else {
			descDb.setNullFecHorIniIntTs();
		}

		// A null or empty code clears the code and both reposition times. Code "1" keeps the code
		// but still clears both times. Any other code copies each time, and a missing time is
		// stored as null.
		String codRespos = descAltaReg.getCodRepos();
		if (codRespos != null && !codRespos.equals("")) {
			descDb.setCodRepos(codRespos);
			
			if (!codRespos.equals("1")) {
				if (dFecHorFinRepos != null) {
					descDb.setFecHorFinReposTs(dFecHorFinRepos);
				} else {
					descDb.setNullFecHorFinReposTs();
				}

				if (dFecHorIniRepos != null) {
					descDb.setFecHorIniReposTs(dFecHorIniRepos);
				} else {
					descDb.setNullFecHorIniReposTs();
				}
			} else {
				descDb.setNullFecHorFinReposTs();
				descDb.setNullFecHorIniReposTs();
			}
		} else {
			descDb.setNullCodRepos();
			descDb.setNullFecHorFinReposTs();
			descDb.setNullFecHorIniReposTs();
		}

		descDb.setIndModificable(descAltaReg.getIndModificable());

		if (descAltaReg.isNullNumMinRepEmerg()) {
			descDb.setNullNumMinRepEmerg();
		} else {
			descDb.setNumMinRepEmerg(descAltaReg.getNumMinRepEmerg());
		}
		// Responsible person and phone are only written when this flag is on. Otherwise the new
		// row leaves them unset.
		if (CenOpeShared.getOpeActResponsableDeges()) {
			if (descAltaReg.getResponsable() == null) {
				descDb.setNullResponsable();
			} else {
				descDb.setResponsable(descAltaReg.getResponsable());
			}
			if (descAltaReg.getTelefono() == null) {
				descDb.setNullTelefono();
			} else {
				descDb.setTelefono(descAltaReg.getTelefono());
			}
		}
		descDb.setRelevante(descAltaReg.getRelevante());
		descDb.setIdDegeEstado(descAltaReg.getIdDegeEstado());

		descDb.setFecHorActExtended(new Date(fechaActual.getTime()));
		descAltaReg.setFecHorActExtended(new Date(fechaActual.getTime()));
		descDb.setCodUsuarioAct(descAltaReg.getCodUsuarioAct());
		descDb.setFecHorSolicitudTs(fechaActual);

		// The id must exist before the insert and is copied back so the details, sections, comment
		// and DEIN link can reference it. The caller's optimistic lock starts at 1.
		descDb.newId(header.getConn());
		descAltaReg.setIdDegeDescargo(descDb.getIdDegeDescargo());
		descAltaReg.setOptimistLock(1L);
		booRet = descDb.insert(header.getConn());

		if (!booRet){
			return null;
		}

		Vector vGrupos = descAltaReg.getDetalle();
		int iNumGrupos = vGrupos.size();
				
		for (int iGrupo = 0; iGrupo < iNumGrupos; iGrupo++) {
			
			CenOpeDegeData._DescargoData refDegeDetalle = (CenOpeDegeData._DescargoData) vGrupos.get(iGrupo);
			String codDetalleUsu = null;
			CenopeDegeDetalle descDet = null;
			Vector vDetalles = null;
			Vector vDetallesInge = null;

			Vector vTramos = null;	
			vTramos = refDegeDetalle.getTramos();
			
			int iNumTramos = 0;
			
		 
				
			iNumTramos = vTramos.size();
		
			// An empty section list makes the lookup below throw ArrayIndexOutOfBoundsException,
			// so every group needs at least one section.
			CenOpeDegeData._TramoData refTramo = null;
		    
		    // the available power of the group is taken from its last section
		    refTramo = (CenOpeDegeData._TramoData )vTramos.elementAt(iNumTramos-1);
			
			
				  dPotNominal = refDegeDetalle.getPotNominal();
				  refDegeDetalle.setPotNominal(dPotNominal);

			
		    refDegeDetalle.setPotDisponible(refTramo.getPotDisponible());
			
			
			// codDetalleUsu is still null here. insertDetalleDescargo generates the stored code
			// itself.
			descDet = insertDetalleDescargo(header,refDegeDetalle,descAltaReg,codDetalleUsu,errorBundle);
			
				
			if (descDet == null){
				return null;
			}
			// After the loop this holds the last group's detail id, and that is the id passed on
			// for the alternative rows.
			lIdDegeDetalle = refDegeDetalle.getIdDegeDetalle();
			// Sections are inserted in list order. insertTramo turns the index into a 1-based
			// order number.
			for (int iTramo = 0; iTramo < iNumTramos; iTramo++) {
				refTramo = (CenOpeDegeData._TramoData) vTramos.elementAt(iTramo);
				
				booRet = insertTramo(header.getConn(),refTramo,descAltaReg,descDet.getIdDegeDetalle(),iTramo);
				
			}
			
			
		}

		// Default comment text from the bundle. insertComentDege stores the user's own comment
		// instead when it is non-empty.
		Object[] dato = { ((CenOpeResourceBundle) errorBundle).getString("Outage") };
		String sTexto = new String("") + ((CenOpeResourceBundle) errorBundle).getString("IngeDegeCommentInsert", dato);

		booRet = insertComentDege(header.getConn(), descAltaReg,descAltaReg.getIdDegeDescargo(), sTexto);

		if (!booRet) {
			Object[] errores = { ((CenOpeResourceBundle) errorBundle).getString("OutageComment"),
					((CenOpeResourceBundle) errorBundle).getString("Insert") };

			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("ErrorMakeingActionIn", errores),
					-100L);
		}
		
		
		// Alternative rows are only written for state id 2.
		if(descAltaReg.getIdDegeEstado()==2L)
		{
			  booRet = insertAlternativeDescargosGeneracion(header.getConn(),descAltaReg, lIdDegeDetalle);
			  if(!booRet)
				  return null;
		}
		
		CenopeRelDeinDege deinDb = new CenopeRelDeinDege();
		deinDb.setCodUsuarioAct(descAltaReg.getCodUsuarioAct());
		deinDb.setFecHorActExtended(new Date(fechaActual.getTime()));
		deinDb.setIdDegeDescargo(descDb.getIdDegeDescargo());
		deinDb.setIdDeinDescargo(descAltaReg.getIdDeinDescargo());
		booRet = deinDb.insert(header.getConn());
				
		if (!booRet)
			return null;
		
		
		
		return descDb;
	}		

	/**
	 * codDetalleUsu must be non-null and at least 10 characters, or substring throws. For example,
	 * "ND0123456789" (12 chars) gives the auxiliary code "0123456789". An SQLException with vendor
	 * code 1 becomes the unique-restriction business error. Any other SQLException ends in a null
	 * return.
	 */
	public static CenopeDegeDetalle insertDetalle(CenOpeRqHeaderData header, CenOpeDegeData._DescargoData descAltaReg,
			CenOpeDegeData base,String codDetalleUsu) throws SQLException, InvalidResult, BusinessRuleException {
		
		boolean booRet = false;
		String sCodNodoAsociado = null;

		CenopeDegeDetalle descDb = new CenopeDegeDetalle();
		sCodNodoAsociado = new String(descAltaReg.getCodNodoAsociado());

		descDb.setIndAgrupacion(base.getIndAgrupacion());
		if (sCodNodoAsociado != null && sCodNodoAsociado.compareTo("") != 0) {
			descDb.setCodNodoAsociado(sCodNodoAsociado);
		} else {
			descDb.setNullCodNodoAsociado();
		}
		descDb.setIdDegeDescargo(base.getIdDegeDescargo());
		descDb.setPotDisponible(descAltaReg.getPotDisponible());
		descDb.setPotNominal(descAltaReg.getPotNominal());
		descDb.setFecHorActExtended(base.getFecHorAct());
		descDb.setCodUsuarioAct(base.getCodUsuarioAct());

		
		descAltaReg.setCodDegeDescargosUsu(codDetalleUsu);
		descDb.setCodDegeDescargosUsu(codDetalleUsu);
		descDb.newId(header.getConn());
		descAltaReg.setIdDegeDetalle(descDb.getIdDegeDetalle());

		descDb.setCodDegeDescargosUsuAux(codDetalleUsu.substring(codDetalleUsu.length()-
				10));

		booRet = false;
		try {
			booRet = descDb.insert(header.getConn());
		} catch (SQLException ex) {
			if (ex.getErrorCode() == 1)
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorRestrictUniqueDege"),	-100L);
		}
	
		if (!booRet)
			return null;
		
		return descDb;
	}		


	/**
	 * Writes one section row. The order is iNumOrden + 1, so index 0 is stored as 1. An id already
	 * present in the request is reused. Otherwise a new one is generated and written back, so a
	 * second call with the same section data reuses that id.
	 */
	public static boolean insertTramo(Connection conn,CenOpeDegeData._TramoData descAltaReg, CenOpeDegeData descAlta,long lIdDegeDetalle, int iNumOrden)
	                        throws SQLException, InvalidResult, BusinessRuleException {
		
		boolean bOk = false;
		int iOrden = 0;

		iOrden = iNumOrden + 1;		
		
		CenopeDegeTramos refTramos = new CenopeDegeTramos();
		
		
		refTramos.setIdDegeDescargo(descAlta.getIdDegeDescargo());
		refTramos.setCodUsuAct(descAlta.getCodUsuarioAct());
		refTramos.setFecHorActExtended(descAlta.getFecHorAct());
		
		refTramos.setIdDegeDetalle(lIdDegeDetalle);
		refTramos.setFecHorIniTs(descAltaReg.getFecHorIniTramo());
		refTramos.setFecHorFinTs(descAltaReg.getFecHorFinTramo());
		refTramos.setPotDisponible(descAltaReg.getPotDisponible());
		refTramos.setEneIndisponible(descAltaReg.getEneIndisponible());
		refTramos.setNumOrden(iOrden);
		refTramos.setPotNominal(descAltaReg.getPotNominal());
		refTramos.setPotIndisponible(descAltaReg.getPotIndisponible());
		
		if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()){
			refTramos.setTipoInspeccion(descAltaReg.getTipoInspeccion());	
		}
		
		if (descAltaReg.getIdDegeTramo()== null){
			refTramos.newId(conn);
			descAltaReg.setIdDegeTramo(new Long(refTramos.getIdDegeTramos()));
		}
		else{
			refTramos.setIdDegeTramos(descAltaReg.getIdDegeTramo());
		}
		
		if (descAltaReg.getIdTerna() != null)
		{
			refTramos.setIdTerna(descAltaReg.getIdTerna());			
		}

		if (descAltaReg.getTipoIndGis() != null) {
			refTramos.setTipoIndGis(descAltaReg.getTipoIndGis());
		}
		if (descAltaReg.getStatusIndGis() != null){
			refTramos.setStatusIndGis(descAltaReg.getStatusIndGis());
		}
		if(descAltaReg.getTipoFermataTempo() != null){
			refTramos.setTipoFermataTempo(descAltaReg.getTipoFermataTempo());
		}
				
		
		if (CenOpeShared.getActivarGestionIndispTiempoReposicion() && descAltaReg.getIdDegeTramosRepos() != null){
			refTramos.setIdDegeTramosRepos(descAltaReg.getIdDegeTramosRepos());
		}
		
		if(CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
			refTramos.setVapor(descAltaReg.getVapor());
			// Only the value 1 maps to true. Any other value is stored as false.
			refTramos.setAcum(descAltaReg.getAcum() == 1L);
		}

		refTramos.setExp(false);
		bOk = refTramos.insert(conn);
		
		return bOk;

	}		
		
	/**
	 * The code set before newId is replaced by a freshly generated one before the insert, so only
	 * the generated code is stored. The stored code must be at least 10 characters for the
	 * auxiliary code. Vendor code 1 on insert becomes the unique-restriction business error. Any
	 * other SQLException ends in a null return.
	 */
	public static CenopeDegeDetalle insertDetalleDescargo(CenOpeRqHeaderData header, CenOpeDegeData._DescargoData descAltaReg,
			CenOpeDegeData base,String codDetalleUsu, ResourceBundle bundle) throws SQLException, InvalidResult, BusinessRuleException {
		
		boolean booRet = false;
		String sCodNodoAsociado = null;

		CenopeDegeDetalle descDb = new CenopeDegeDetalle();
		sCodNodoAsociado = new String(descAltaReg.getCodNodoAsociado());
		
		CenopeDegeRelDegeCdm cdm = new CenopeDegeRelDegeCdm();
		CenopeDegeIngeRel rel = new CenopeDegeIngeRel();
		List vList = null;

		descDb.setIndAgrupacion(base.getIndAgrupacion());
		if (sCodNodoAsociado != null && sCodNodoAsociado.compareTo("") != 0) {
			descDb.setCodNodoAsociado(sCodNodoAsociado);
		} else {
			descDb.setNullCodNodoAsociado();
		}
		descDb.setIdDegeDescargo(base.getIdDegeDescargo());
		descDb.setPotDisponible(descAltaReg.getPotDisponible());
		descDb.setPotNominal(descAltaReg.getPotNominal());
		descDb.setFecHorActExtended(base.getFecHorAct());
		descDb.setCodUsuarioAct(base.getCodUsuarioAct());

		
		descAltaReg.setCodDegeDescargosUsu(codDetalleUsu);
		descDb.setCodDegeDescargosUsu(codDetalleUsu);
		descDb.newId(header.getConn());
		descAltaReg.setIdDegeDetalle(descDb.getIdDegeDetalle());

		codDetalleUsu =
			getCodDegeDetalleUsu
				(
					header,
					descAltaReg.getCodNodoAsociado(),
					header.getErrBundle()
				);
		

		descAltaReg.setCodDegeDescargosUsu(codDetalleUsu);
		descDb.setCodDegeDescargosUsu(codDetalleUsu);
		

		descDb.setCodDegeDescargosUsuAux(codDetalleUsu.substring(
				codDetalleUsu.length()-10));

		booRet = false;
		
		try {
			booRet = descDb.insert(header.getConn());
		} catch (SQLException ex) {
			if (ex.getErrorCode() == 1)
				throw new BusinessRuleException(
						((CenOpeResourceBundle) bundle).getString("ErrorRestrictUniqueDege"),	-100L);
		}
	
		if (!booRet)
			return null;

		return descDb;

	}		


	/**
	 * Synchronized on the class, so only one thread in this JVM generates and checks a code at a
	 * time. A code is accepted only when no DEGE detail and no INGE detail already uses it.
	 */
	public static synchronized String getCodDegeDetalleUsu(CenOpeRqHeaderData header, String sCodNodo, ResourceBundle errorBundle)
							throws BusinessRuleException, InvalidResult, SQLException {
		
		String codDetalleUsu = "";

		Vector vDetalles = null;
		Vector vDetallesInge = null;
		CenOpeDegeIngeCodDetalleUsuHelper codDetalleHelper = 
			new CenOpeDegeIngeCodDetalleUsuHelper(header);
		
		// generate codes until one is found that is used neither by a DEGE nor by an INGE detail
		do
		{
			codDetalleUsu =
				codDetalleHelper.generaCodDetalleUsu(header, sCodNodo, "DEGE", errorBundle);
			
			vDetalles =
				CenopeDegeDetalle.search(header.getConn(), " COD_DEGE_DESCARGOS_USU = '"+codDetalleUsu+"' ","");
			vDetallesInge =
				CenopeIngeDetalle.search(header.getConn(), " COD_INGE_DETALLE_USU = '"+codDetalleUsu+"' ","");
			
		} while
			(
				(vDetalles!=null&&vDetalles.size()>0) ||
				(vDetallesInge!=null&&vDetallesInge.size()>0)
			);
				
		return codDetalleUsu;
	}	

	/**
	 * Records a state change for the outage. A comment id of 0 means no comment and is stored as
	 * null. Both the update time and the state time come from the change time, which must be
	 * non-null. The new relation id is written back to entrada.
	 */
	public static boolean insertRelEstDesc(Connection conn, CenopeDegeDescargos descDb, CenOpeDegeData entrada) throws SQLException, CenBusinessRuleException {
		boolean	booRet = false;
	    long	lIdDegeComentario	= entrada.getIdDegeComentario();

		Log.getInstance().trace("TRAZA - insertRelEstDesc(1): "+descDb.getIdDegeDescargo()+" - Estado: "+descDb.getIdDegeEstado());
	
		CenopeDegeRelEstDesc relEstDescDb = new CenopeDegeRelEstDesc();

		if (lIdDegeComentario == 0) {
			relEstDescDb.setNullIdDegeComentario();
		} else {
			relEstDescDb.setIdDegeComentario(lIdDegeComentario);
		}
		relEstDescDb.setCodUsuarioAct(descDb.getCodUsuarioAct());
		relEstDescDb.setFecHorActExtended(new Date(entrada.getFecHorCambioTs().getTime()));
		relEstDescDb.setIdDegeDescargo(descDb.getIdDegeDescargo());
		relEstDescDb.setIdDegeEstado(descDb.getIdDegeEstado());
		relEstDescDb.setFecHorEstadoTs( new Timestamp(entrada.getFecHorCambioTs().getTime()));
		
		relEstDescDb.setCodUsuario(entrada.getCodUsuCambio());
		
		

		
		// The planning agreement is only stored when the flag is on and the request carries a
		// value.
		if ( CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica() && ! (entrada.IsNullAcuerdoPlanificacion()) )
		{
			relEstDescDb.setAcuerdoPlanificacion(entrada.getAcuerdoPlanificacion());	
		}
		
		relEstDescDb.newId(conn);
		booRet = relEstDescDb.insert(conn);
		entrada.setIdDegeRelEstaDesc(relEstDescDb.getIdDegeRelEstaDesc());
		return booRet;

	}

	public static CenopeDegeDescargos existDege(Connection conn, long lcod_desc) throws SQLException {
		CenopeDegeDescargos desc =
			CenopeDegeDescargos.read(conn, lcod_desc);
		return desc;
	}

	public static CenopeDegeDetalle existDetalle(Connection conn, long lcod_det) throws SQLException {
		CenopeDegeDetalle desc =
			CenopeDegeDetalle.read(conn, lcod_det);
		return desc;
	}

	/**
	 * A non-empty user comment replaces sTexto. Null or empty keeps the default text.
	 * descAltaReg.getFecHorAct() must be non-null. The new comment id is written back to
	 * descAltaReg.
	 */
	public static boolean insertComentDege(Connection conn, CenOpeDegeData descAltaReg, long lcod_desc, String sTexto) throws SQLException {
		boolean booRet = false;

		String comentario = sTexto;
		Log.getInstance().trace("TRAZA - insertComentDege(1): " + descAltaReg.getIdDegeDescargo());

		if (descAltaReg.getDesComentario() != null && descAltaReg.getDesComentario().compareTo("") != 0) {
			comentario = descAltaReg.getDesComentario();
		}

		CenopeDegeComentarios descDb = new CenopeDegeComentarios();
		descDb.setIdDegeDescargo(lcod_desc);

		descDb.setFecHorComentarioTs(new Timestamp(descAltaReg.getFecHorAct().getTime()));
		
		descDb.setCodUsuarioComentario(descAltaReg.getCodUsuarioComentario());
		
		descDb.setDesComentario(comentario);
		descDb.setFecHorActExtended(descAltaReg.getFecHorAct());

		descDb.setCodUsuarioAct(descAltaReg.getCodUsuarioAct());
		descDb.newId(conn);
		booRet = descDb.insert(conn);
		descAltaReg.setIdDegeComentario(descDb.getIdDegeComentario());
		return booRet;
	}

	/**
	 * A null checkModReale skips the update and returns false. Otherwise the flag, the current
	 * system time and the given optimistic lock are set before the update.
	 */
	public static boolean updateDeGeModReale(Connection _conn, CenopeDegeDescargos _descDb, Long checkModReale, long optLock, CenOpeRqHeaderData _header)throws GcgcCorruptedRegisterException, SQLException, InvalidResult, GcqsQuerySystemException, BusinessRuleException{
		boolean lb_return = false;
		Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(_header);
		if(checkModReale!=null){
			_descDb.setModInge(checkModReale);
			_descDb.setFecHorActExtended(new Date(fechaActual.getTime()));
			_descDb.setOptimistLock(optLock);
			lb_return =_descDb.update(_conn);
		}	
		return lb_return;
	}

}
