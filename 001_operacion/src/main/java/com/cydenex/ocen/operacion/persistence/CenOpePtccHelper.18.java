package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyExtPartnersRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifySchemaRequest;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;

public class CenOpePtccHelper
{
  /**
   * Creates a new history version of the work permit by copying its most recent history row and
   * the child rows of that version. Nothing is written when the permit has no history yet.
   */
  public static void copyHcoPtcc(long lIdPtcc, long lIdUser, Connection conn,
  																boolean resetearManiobras)
  	throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException
  {
  	List vList = null;
  	List vList2 = null;
  	CenopeIngeIncidencias pInge = null;
		CenopeIngeCambiosDet pCambiosDet = null;
		CenopePtccIngeRel ptccIngeRel = null;
		CenopePtccHcoIngeRel ptccHcoIngeRel = null;
		CenopeIngeDetalle pDet = null;

  	CenopePtccHcoPermTrabajo ptccHco = null;
  	CenopePtccHcoPermTrabajo ptccHcoNew = null;
  	CenopePtccHcoCoordinacion ptccHcoCoor = null;
  	CenopePtccHcoCoordinacion ptccHcoCoorNew = null;
    CenopePtccHcoEsquemas ptccHcoEsq = null;
    CenopePtccHcoEsquemas ptccHcoEsqNew = null;
  	CenopePtccHcoInstrSeg ptccHcoInstr = null;
  	CenopePtccHcoInstrSeg ptccHcoInstrNew = null;
  	CenopePtccHcoInterlocutores ptccHcoInter = null;
  	CenopePtccHcoInterlocutores ptccHcoInterNew = null;
  	CenopePtccHcoLaa ptccHcoLaa = null;
  	CenopePtccHcoLaa ptccHcoLaaNew = null;
  	CenopePtccHcoOt ptccHcoOt = null;
  	CenopePtccHcoOt ptccHcoOtNew = null;
  	CenopePtccHcoRelRiesgos ptccHcoRiesgo = null;
  	CenopePtccHcoRelRiesgos ptccHcoRiesgoNew = null;
  	CenopePtccHcoRiesgosEsp ptccHcoREsp = null;
  	CenopePtccHcoRiesgosEsp ptccHcoREspNew = null;
  	long lIdIngeCambiosInc = 0;

  	// One instant is taken once, so the new version and all of its copied child rows carry the
  	// same timestamp.
  	java.util.Date dtFecActual = new java.util.Date();

  	// The sort on FEC_HOR_ACT DESC makes element 0 the latest version. That is the one that gets
  	// copied.
  	vList = CenopePtccHcoPermTrabajo.search(conn, "ID_PERM_TRABAJO=" + lIdPtcc , "FEC_HOR_ACT DESC");
  	if(!vList.isEmpty())
  	{
  		// Se copia la última versión del histórico de la PT
  		ptccHco = (CenopePtccHcoPermTrabajo)vList.get(0);
	  	ptccHcoNew = ptccHco.copy();
  		// The copy gets a fresh key here. Every child row below points to this id, so the parent
  		// row is inserted before any of them.
  		ptccHcoNew.newId(conn);
  	  ptccHcoNew.setFecHorActExtended(new Date(dtFecActual.getTime()));
  		ptccHcoNew.setCodUsuAct(String.valueOf(lIdUser));
			ptccHcoNew.setOptimistLock(1);
  		ptccHcoNew.insert(conn);

			// Children are looked up by the old version's id and re-pointed to the new id. For
			// coordination, schemas, safety instructions and interlocutors only the first row
			// found is copied.
			vList = CenopePtccHcoCoordinacion.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
	  	if(!vList.isEmpty())
	  	{
		  	ptccHcoCoor = (CenopePtccHcoCoordinacion)vList.get(0);
		  	ptccHcoCoorNew = ptccHcoCoor.copy();
		  	ptccHcoCoorNew.newId(conn);
		  	ptccHcoCoorNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoCoorNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoCoorNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoCoorNew.setUpdateUser(String.valueOf(lIdUser));
        ptccHcoCoorNew.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
			  ptccHcoCoorNew.setOptimistLock(1);
		  	ptccHcoCoorNew.insert(conn);
	  	}

        vList = CenopePtccHcoEsquemas.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
        if(!vList.isEmpty())
        {
            ptccHcoEsq = (CenopePtccHcoEsquemas)vList.get(0);
            ptccHcoEsqNew = ptccHcoEsq.copy();
            ptccHcoEsqNew.newId(conn);
            ptccHcoEsqNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
            ptccHcoEsqNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
            ptccHcoEsqNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
            ptccHcoEsqNew.setUpdateUser(String.valueOf(lIdUser));
            ptccHcoEsqNew.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
            ptccHcoEsqNew.setOptimistLock(1);
            ptccHcoEsqNew.insert(conn);
        }

			// Copiar la relacion de los detalles de la incidencia
			vList = CenopePtccIngeRel.search(conn,"ID_PTCC="+lIdPtcc,"");
			for(int i=0; i<vList.size(); i++)
			{
				// Obtener los cambios detalles que esten asociados al detalle de esta PTCC
				ptccIngeRel = (CenopePtccIngeRel)vList.get(i);
				// A relation whose detail no longer reads back is skipped.
				pDet = CenopeIngeDetalle.read(conn, ptccIngeRel.getIdIngeDetalle());
				if(pDet != null)
				{
					// The sort on ID_INGE_CAMBIOS_DET DESC makes element 0 the newest change of
					// this detail. Only its change-incidence id is linked.
					vList2 = CenopeIngeCambiosDet.search(conn, "ID_INGE_DETALLE="+pDet.getIdIngeDetalle(), "ID_INGE_CAMBIOS_DET DESC");
					if(!vList2.isEmpty())
					{
						pCambiosDet = (CenopeIngeCambiosDet)vList2.get(0);
						lIdIngeCambiosInc = pCambiosDet.getIdIngeCambiosInc();
						// Several details can share one change incidence. The query runs against
						// the new version, which already holds the rows inserted earlier in this
						// loop, so each incidence is linked only once.
						vList2 = CenopePtccHcoIngeRel.search(conn, "ID_HCO_PERM_TRABAJO="+ptccHcoNew.getIdHcoPermTrabajo()+" AND ID_INGE_CAMBIOS_INC="+lIdIngeCambiosInc, "");
						if(vList2.isEmpty())
						{
							ptccHcoIngeRel = new CenopePtccHcoIngeRel();
							ptccHcoIngeRel.newId(conn);
							ptccHcoIngeRel.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
							ptccHcoIngeRel.setIdIngeCambiosInc(lIdIngeCambiosInc);
							pInge = CenopeIngeIncidencias.read(conn, pCambiosDet.getIdIngeIncidencia());
							// The incidence's current state is recorded on the link.
							ptccHcoIngeRel.setIdIngeEstado(pInge.getIdIngeEstado());
							ptccHcoIngeRel.setCodUsuarioAct(String.valueOf(lIdUser));
					    ptccHcoIngeRel.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
					    ptccHcoIngeRel.setOptimistLock(1);
							ptccHcoIngeRel.insert(conn);
						}
					}
				}
			}

	  	vList = CenopePtccHcoInstrSeg.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
      if(!vList.isEmpty())
      {
	      ptccHcoInstr = (CenopePtccHcoInstrSeg)vList.get(0);
	      ptccHcoInstrNew = ptccHcoInstr.copy();
	      ptccHcoInstrNew.newId(conn);
	      ptccHcoInstrNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
	      ptccHcoInstrNew.setCodUsuarioAct(String.valueOf(lIdUser));
	      ptccHcoInstrNew.setFecHorAct(new Date(dtFecActual.getTime()));
        ptccHcoInstrNew.setOptimistLock(1);
	      ptccHcoInstrNew.insert(conn);
	    }

	    vList = CenopePtccHcoInterlocutores.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
      if(!vList.isEmpty())
      {
	      ptccHcoInter = (CenopePtccHcoInterlocutores)vList.get(0);
	      ptccHcoInterNew = ptccHcoInter.copy();
	      ptccHcoInterNew.newId(conn);
	      ptccHcoInterNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoInterNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoInterNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoInterNew.setUpdateUser(String.valueOf(lIdUser));
        ptccHcoInterNew.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
		    ptccHcoInterNew.setOptimistLock(1);
	      ptccHcoInterNew.insert(conn);
	    }

	    vList = CenopePtccHcoLaa.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
	    // Every LAA row of the old version is copied, not just the first.
	    for(int i=0; i<vList.size(); i++)
	    {
	      ptccHcoLaa = (CenopePtccHcoLaa)vList.get(i);
	      ptccHcoLaaNew = ptccHcoLaa.copy();
	      ptccHcoLaaNew.newId(conn);
	      // Se reinician las maniobras de consignación y descargo de la copia
	      if (resetearManiobras)
        {
          ptccHcoLaaNew.setManRealizConsig(false);
          ptccHcoLaaNew.setManRealizDescons(false);
          ptccHcoLaaNew.setNullFecHorConsig();
          ptccHcoLaaNew.setNullFecHorDescons();
				}
	      ptccHcoLaaNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoLaaNew.setCreateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoLaaNew.setUpdateDateTs(new Timestamp(dtFecActual.getTime()));
        ptccHcoLaaNew.setUpdateUser(String.valueOf(lIdUser));
        ptccHcoLaaNew.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpePtccHelper");
		    ptccHcoLaaNew.setOptimistLock(1);
	      ptccHcoLaaNew.insert(conn);
	    }

	    vList = CenopePtccHcoOt.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
	    // All OT rows, risk relations and specific risks are copied in full, each re-pointed to
	    // the new version.
	    for(int i=0; i<vList.size(); i++)
	    {
	      ptccHcoOt = (CenopePtccHcoOt)vList.get(i);
	      ptccHcoOtNew = ptccHcoOt.copy();
	      ptccHcoOtNew.newId(conn);
	      ptccHcoOtNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoOtNew.setFecHorAct(new Date(dtFecActual.getTime()));
        ptccHcoOtNew.setCodUsuAct(String.valueOf(lIdUser));
			  ptccHcoOtNew.setOptimistLock(1);
	      ptccHcoOtNew.insert(conn);
	    }

	    vList = CenopePtccHcoRelRiesgos.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
	    for(int i=0; i<vList.size(); i++)
	    {
	      ptccHcoRiesgo = (CenopePtccHcoRelRiesgos)vList.get(i);
	      ptccHcoRiesgoNew = ptccHcoRiesgo.copy();
	      ptccHcoRiesgoNew.newId(conn);
	      ptccHcoRiesgoNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoRiesgoNew.setFecHorAct(new Date(dtFecActual.getTime()));
        ptccHcoRiesgoNew.setCodUsuarioAct(String.valueOf(lIdUser));
		    ptccHcoRiesgoNew.setOptimistLock(1);
	      ptccHcoRiesgoNew.insert(conn);
	    }

	    vList = CenopePtccHcoRiesgosEsp.search(conn,"ID_HCO_PERM_TRABAJO="+ptccHco.getIdHcoPermTrabajo(),"");
	    for(int i=0; i<vList.size(); i++)
	    {
	      ptccHcoREsp = (CenopePtccHcoRiesgosEsp)vList.get(i);
	      ptccHcoREspNew = ptccHcoREsp.copy();
	      ptccHcoREspNew.newId(conn);
        ptccHcoREspNew.setIdHcoPermTrabajo(ptccHcoNew.getIdHcoPermTrabajo());
        ptccHcoREspNew.setFecHorAct(new Date(dtFecActual.getTime()));
        ptccHcoREspNew.setCodUsuarioAct(String.valueOf(lIdUser));
		    ptccHcoREspNew.setOptimistLock(1);
	      ptccHcoREspNew.insert(conn);
	    }
		}
  }

  //==========================================================================
  public boolean deleteSchema(CenOpeRqHeaderData header,
    ICenOpePtccModifySchemaRequest.DeleteSchema ptccSchemaRq)
    throws SQLException, InvalidRequest, GcgcCorruptedRegisterException
  {
    // Returns false when no schema exists with that id. In that case nothing is deleted.
    boolean bRes = false;
    CenopePtccEsquemas pCenopePtccEsquemas = CenopePtccEsquemas.read(
      header.getConn(), ptccSchemaRq.getIdEsquema());
    if (pCenopePtccEsquemas != null)
    {
      // This is a physical delete, unlike the logical delete used for external partners.
      pCenopePtccEsquemas.delete(header.getConn());
      bRes = true;
    }
    return bRes;
  }

  //==========================================================================
  public CenopePtccEsquemas insertSchema(CenOpeRqHeaderData header,
    long lIdPermTrabajo, String strTitulo, String strExtension, long lIdEstado,
    String strFecha)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, ParseException
  {
		// Audit timestamps come from the system date supplied through the request header.
		Timestamp dtFechaActual= new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
    // The incoming date must match dd/MM/yyyy HH:mm:ss. Any other format throws ParseException
    // before anything is written.
    SimpleDateFormat sdfIn = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    CenopePtccEsquemas pCenopePtccEsquemas = new CenopePtccEsquemas();
    pCenopePtccEsquemas.newId(header.getConn());

    pCenopePtccEsquemas.setIdPermTrabajo(lIdPermTrabajo);
    pCenopePtccEsquemas.setTituloDoc(strTitulo);
    java.util.Date dFecha = sdfIn.parse(strFecha);
    // When time zones are enabled, the user's local date is converted to server time before
    // storing.
    if(CenOpeComunHelper.getActivateHusosHorarios()){
      dFecha = CenBdiTimeZoneHelper.getInstance().convertToServerDate(dFecha, header.getUser().getId());
    }
    pCenopePtccEsquemas.setFechaExtended(new Date(dFecha.getTime()));
    pCenopePtccEsquemas.setEstado(lIdEstado);
    // The row is created with an empty document. Only the metadata is filled in here.
    pCenopePtccEsquemas.setDoc(new byte[0]);
    pCenopePtccEsquemas.setExtension(strExtension);
    pCenopePtccEsquemas.setUpdateProgram(this.getClass().getName());
    pCenopePtccEsquemas.setUpdateUser(Long.toString(header.getUser().getId()));
	  pCenopePtccEsquemas.setCreateDateTs(dtFechaActual);
	  pCenopePtccEsquemas.setUpdateDateTs(dtFechaActual);
		pCenopePtccEsquemas.setOptimistLock(1);
		pCenopePtccEsquemas.insert(header.getConn());

    return pCenopePtccEsquemas;
  }

  //==========================================================================
  public static void insertHcoSchema(CenOpeRqHeaderData header,
    long lIdPermTrabajo, long lIdHcoPT)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest
  {
		Timestamp dtFechaActual= new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

    // Each history row gets its own new id and keeps both the history id and the permit id.
    Vector vEsquemas = CenopePtccEsquemas.search(header.getConn(),
      "ID_PERM_TRABAJO = " + lIdPermTrabajo, null);

    for(int i = 0; i < vEsquemas.size(); i++)
    {
      CenopePtccEsquemas pPtccEsquema = (CenopePtccEsquemas)vEsquemas.get(i);

      CenopePtccHcoEsquemas pCenopePtccHcoEsq = new CenopePtccHcoEsquemas();
      pCenopePtccHcoEsq.newId(header.getConn());
      pCenopePtccHcoEsq.setIdHcoPermTrabajo(lIdHcoPT);
      pCenopePtccHcoEsq.setIdPermTrabajo(lIdPermTrabajo);
      pCenopePtccHcoEsq.setTituloDoc(pPtccEsquema.getTituloDoc());
      pCenopePtccHcoEsq.setFechaExtended(pPtccEsquema.getFecha());
      pCenopePtccHcoEsq.setEstado(pPtccEsquema.getEstado());
      pCenopePtccHcoEsq.setDoc(pPtccEsquema.getDoc());
      pCenopePtccHcoEsq.setExtension(pPtccEsquema.getExtension());
      pCenopePtccHcoEsq.setUpdateProgram("insertHcoSchema");
      pCenopePtccHcoEsq.setUpdateUser(Long.toString(header.getUser().getId()));
      pCenopePtccHcoEsq.setCreateDateTs(dtFechaActual);
      pCenopePtccHcoEsq.setUpdateDateTs(dtFechaActual);
      pCenopePtccHcoEsq.setOptimistLock(1);
      pCenopePtccHcoEsq.insert(header.getConn());
    }
  }

  //==========================================================================
  public void modifyPtccExtPartner(CenOpeRqHeaderData header,
  	CenopePtccUsuariosExt pCenopePtccUsuariosExt,
  	ICenOpePtccModifyExtPartnersRequest.ExtPartners ptccExtPartnerRq,
  	boolean bNuevo)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException
  {
		Timestamp dtFechaActual= new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

    // Name and node are always overwritten. The other fields change only when the request carries
    // them, so absent fields keep their stored values.
    pCenopePtccUsuariosExt.setNombre(ptccExtPartnerRq.getNombre());
    if (ptccExtPartnerRq.existsEmpresa())
      pCenopePtccUsuariosExt.setEmpresa(ptccExtPartnerRq.getEmpresa());
    pCenopePtccUsuariosExt.setIdSecuencialElementos(ptccExtPartnerRq.getNodo());
	  if (ptccExtPartnerRq.existsMovil())
      pCenopePtccUsuariosExt.setMovil(ptccExtPartnerRq.getMovil());
	  if (ptccExtPartnerRq.existsTelefono())
      pCenopePtccUsuariosExt.setTelefono(ptccExtPartnerRq.getTelefono());
	  if (ptccExtPartnerRq.existsTelefonoExt())
      pCenopePtccUsuariosExt.setTelefonoExt(ptccExtPartnerRq.getTelefonoExt());
	  if (ptccExtPartnerRq.existsCodEmpleado())
      pCenopePtccUsuariosExt.setCodEmpleado(ptccExtPartnerRq.getCodEmpleado());
	  if (ptccExtPartnerRq.existsEmail())
      pCenopePtccUsuariosExt.setEmail(ptccExtPartnerRq.getEmail());
	  if (ptccExtPartnerRq.existsCodCargo())
      pCenopePtccUsuariosExt.setCodCargo(ptccExtPartnerRq.getCodCargo());
	  if (ptccExtPartnerRq.existsReten())
      pCenopePtccUsuariosExt.setReten((ptccExtPartnerRq.getReten() == 1) ? true : false);
    pCenopePtccUsuariosExt.setUpdateProgram(this.getClass().getName());
    pCenopePtccUsuariosExt.setUpdateUser(Long.toString(header.getUser().getId()));
	  pCenopePtccUsuariosExt.setCreateDateTs(dtFechaActual);
	  pCenopePtccUsuariosExt.setUpdateDateTs(dtFechaActual);
		// The lock value comes from the request rather than from the loaded record.
		pCenopePtccUsuariosExt.setOptimistLock(ptccExtPartnerRq.getOptimistLock());

    // bNuevo must match whether the row already exists, because it alone decides between insert
    // and update.
    if(bNuevo)
      pCenopePtccUsuariosExt.insert(header.getConn());
    else
	  	pCenopePtccUsuariosExt.update(header.getConn());
  }

  //==========================================================================
  public void deletePtccExtPartner(CenOpeRqHeaderData header,
  	CenopePtccUsuariosExt pCenopePtccUsuariosExt, long lOptimistLock)
  	throws InvalidRequest, SQLException, GcqsQuerySystemException,
      BusinessRuleException, GcgcCorruptedRegisterException
  {
		Timestamp dtFechaActual= new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

    // Borrado lógico del registro
    pCenopePtccUsuariosExt.setBorrado(true);
    pCenopePtccUsuariosExt.setUpdateProgram(this.getClass().getName());
    pCenopePtccUsuariosExt.setUpdateUser(Long.toString(header.getUser().getId()));
	  pCenopePtccUsuariosExt.setCreateDateTs(dtFechaActual);
	  pCenopePtccUsuariosExt.setUpdateDateTs(dtFechaActual);
		pCenopePtccUsuariosExt.setOptimistLock(lOptimistLock);
	  pCenopePtccUsuariosExt.update(header.getConn());
  }

}
