package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePtAuxiliarRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePtccHelper {

		/**
		 * Inserta las Agrupaciones de una Ot.
		 */
		public void insertAgrupacionOT(CenOpeRqHeaderData pCenOpeRqHeaderData, long lIdPtccOT, ICenOpePtAuxiliarRequest.PtccInsertReg.OtList.OtReg.OtAgrup rq)
		throws
			SQLException,
			GcqsQuerySystemException,
			BusinessRuleException,
			InvalidRequest
		{
			// One instance is reused for every row. newId runs before each insert, so each row
			// gets its own id, and every field is set again on each pass.
			CenopePtccOtAgrup pOTAgrup=new CenopePtccOtAgrup();
			ICenOpePtAuxiliarRequest.PtccInsertReg.OtList.OtReg.OtAgrup.Elementos rqElem=null;
			ICenOpePtAuxiliarRequest.PtccInsertReg.OtList.OtReg.OtAgrup.Agrup rqAgrup=rq.getAgrup();
		  // With no elements nothing is inserted. All rows share the grouping id and description
		  // taken from rqAgrup.
		  for(int i=0;i<rq.getElementosCount();i++) {
				rqElem=rq.getElementos(i);
				pOTAgrup.newId(pCenOpeRqHeaderData.getConn());
				// Create and update dates come from two separate calls to the system date.
				pOTAgrup.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(pCenOpeRqHeaderData).getTime()));
				pOTAgrup.setOptimistLock(1L);
				pOTAgrup.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(pCenOpeRqHeaderData).getTime()));
				pOTAgrup.setUpdateProgram(this.getClass().getName());
				pOTAgrup.setUpdateUser(Long.toString(pCenOpeRqHeaderData.getUser().getId()));
				pOTAgrup.setIdPtccOt(lIdPtccOT);
				pOTAgrup.setIdAgrup(rqAgrup.getIdAgrupacion());
				pOTAgrup.setDesAgrupacion(rqAgrup.getDesAgrupacion());
				pOTAgrup.setIdSecuencialElementos(rqElem.getIdSecuencialElementos());
				// Only exactly 1 marks the element as selected. Any other value is stored as
				// false.
				if(rqElem.getSeleccionado()==1L)
					pOTAgrup.setSeleccionado(true);
				else
					pOTAgrup.setSeleccionado(false);
				pOTAgrup.insert(pCenOpeRqHeaderData.getConn());
		  }
		}

	/**
	 * 
	 * @param object
	 * @param lIdBuzon
	 * @param lIdBuzonOrig El buzón original para que al liberar los buzones no tengamos una recursividad infinita.
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static void liberarBuzon (ExecuteObject object, long lIdBuzon, long lIdBuzonOrig) throws CenBusinessRuleException,
	SQLException, GcgcCorruptedRegisterException
	{
		liberarBuzon (object.getConnection (), object.getBundle (), lIdBuzon, lIdBuzonOrig);
	}
	
	/**
	 * Libera llaves de un buzon de consigna
	 * 
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */

	public static void liberarBuzon (Connection conn, ResourceBundle resourceBundle, long lIdBuzon,
	long lIdBuzonOrig) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
	  CenopePtccLlaves ptccLlave = null;
	  CenopePtccLlaveAsig ptccLlaveAsig = null;
		CenopePtccBuzonAsig ptccBuzonAsig = null;
	
	  List vList = null;
	  // The bundle must be a CenOpeResourceBundle, or the cast throws ClassCastException.
	  CenOpeResourceBundle errorBundle=(CenOpeResourceBundle)resourceBundle;	
	
	  //Comprobamos que ninguna llave que pertenezca al buzon este en posesion
	  //de un contratista.
	  vList = CenopePtccLlaveAsig.search (conn,
	    "ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON = " + lIdBuzon + ")" +
	    " AND ENTREGADA_A <> '" + errorBundle.getString ("PtccControlRoom") + "'", "");
	  // The release goes ahead only when no key of the box is held by anyone other than the
	  // Control Room, whose label is read from the bundle key "PtccControlRoom" and compared as
	  // text with ENTREGADA_A. If any key is held elsewhere, nothing is deleted.
	  if (vList.isEmpty ())
	  {
	    //Todas las llaves del buzon estan en posesion de Control Room.
	    //Las liberamos.
	    vList = CenopePtccLlaveAsig.search (conn,
	      "ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON = " + lIdBuzon + ")" +
	      " AND ENTREGADA_A = '" + errorBundle.getString ("PtccControlRoom") + "'", "");
	    // Only the first assignment found is deleted, even when Control Room holds several keys of
	    // the box.
	    if (!vList.isEmpty ())
	    {
	      //Se borra la primera asignacion de llave en posesion de Control Room.
	      ptccLlaveAsig = (CenopePtccLlaveAsig) vList.get (0);
	      ptccLlaveAsig.delete (conn);
	    }
	    //Comprobamos si el buzón está asignado a un permiso
	    vList = CenopePtccBuzonAsig.search (conn, "ID_BUZON = " + lIdBuzon, "");
	    if (!vList.isEmpty ())
	    {
	      // Only the first permit assignment of the box is removed.
	      ptccBuzonAsig = (CenopePtccBuzonAsig) vList.get (0);
	      ptccBuzonAsig.delete (conn);
	    }
	
	    //Ahora comprobamos que ninguna llave del buzon se encuentre en otro buzon
	    //generico.
	    vList = CenopePtccLlaveAsig.search (conn, "ID_OTRO_BUZON_ASIG = " + lIdBuzon, "");
	    if (!vList.isEmpty ())
	    {
	      //La llave esta asignada a otro buzon generico. Tambien la liberamos.
	      ptccLlaveAsig = (CenopePtccLlaveAsig) vList.get (0);
	      ptccLlave = CenopePtccLlaves.read (conn, ptccLlaveAsig.getIdLlave ());
	      // From here lIdBuzon names the box that owns the lent key, and the call recurses into
	      // that box. The recursion stops once the owner equals lIdBuzonOrig, so a chain that
	      // loops back to the starting box ends there.
	      lIdBuzon = ptccLlave.getIdBuzon ();
	      ptccLlaveAsig.delete (conn);
	      //Comprobamos que no estemos en un caso de referencia circular
	      if (lIdBuzon != lIdBuzonOrig)
	        liberarBuzon (conn, resourceBundle, lIdBuzon, lIdBuzonOrig);
	    }
	  }
	}
	
	/**
	 * Metodo que libera todas las llaves de un PT en un buzón NO genérico
	 * 
	 * @param lIdPT
	 * @param conn
	 * @throws GcgcCorruptedRegisterException
	 * @throws SQLException
	 */
	public static void liberarBuzonNoGenerico(long lIdPT, Connection conn) throws SQLException, GcgcCorruptedRegisterException {
		CenopePtccBuzonAsig ptccBuzonAsig = null;
		CenopePtccLlaves ptccLlave = null;
		CenopePtccLlaveAsig ptccLlaveAsig = null;
		List vList = null;
		List vList2 = null;
		// Sorted by CREATE_DATE ascending, so get(0) is the oldest box assignment of the permit.
		vList = CenopePtccBuzonAsig.search(conn, "ID_PERM_TRABAJO = " + lIdPT, "CREATE_DATE ASC");
		if (!vList.isEmpty()) {
			ptccBuzonAsig = (CenopePtccBuzonAsig)vList.get(0);
			//Un permiso de trabajo puede tener mas de un buzon asignado; solo se libera el primero.
			
			//Se recogen ahora todas las llaves del buzón
			vList = CenopePtccLlaves.search(conn, "ID_BUZON = " + ptccBuzonAsig.getIdBuzon(), "");
			//Se buscan todas las asignaciones de llaves a permisos
			for(int j=0; j<vList.size();j++) {
				ptccLlave = (CenopePtccLlaves)vList.get(j);
				vList2 = CenopePtccLlaveAsig.search(conn, "ID_LLAVE = "+ ptccLlave.getIdLlave(), "");
				// Only the first assignment of each key is deleted. It is removed before the key
				// itself, so a manual key is never deleted while that assignment still exists.
				if(!vList2.isEmpty()) {
					ptccLlaveAsig = (CenopePtccLlaveAsig)vList2.get(0);
					ptccLlaveAsig.delete(conn);
				}
				// Manual keys are removed from the box entirely. Other keys stay and only lose
				// their assignment.
				if(ptccLlave.getManual()) {
					ptccLlave.delete(conn);
				}
			}
			
			//Como último se limpia el buzon
			ptccBuzonAsig.delete(conn);
		}
	}	
	
	/**
	 * Libera disponibilidades de consigna. Si al liberar una disponibilidad con el idBuzon de entrada 
	 * esta fuera prestada para un buzon generico tambien se libera la disponibilidad del buzon generico.
	 * 
	 * Si el recorrido, liberando buzones genericos se vuelve infinito este propio metodo se encarga de cortarlo.
	 * 
	 * @param lIdBuzon
	 * @param lIdBuzonOrigen Para saber cual fue el buzon inicial que empezo la liberacion y no volver al mismo buzon
	 * @param conn
	 * @param resourceBundle
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */

	public static void liberarDispConsigna(long lIdBuzon,
			long lIdBuzonOrigen, Connection conn,
			CenOpeResourceBundle resourceBundle) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {

		CenopePtccLlaves ptccLlave = null;
	  CenopePtccLlaveAsig ptccLlaveAsig = null;
		CenopePtccBuzonAsig ptccBuzonAsig = null;
	  List vList = null;
	
	  //Comprobamos que ninguna llave que pertenezca al buzon este asignada.
	  vList = CenopePtccLlaveAsig.search (conn,
	    "ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON = " + lIdBuzon + ")", "");
	  // Unlike liberarBuzon, any assignment of any key of the box blocks the release, whoever
	  // holds it. The bundle is not read here; it is only passed on to the recursive call.
	  if (vList.isEmpty ())
	  {
	    //Todas las llaves de la disponibilidad estan disponibles.
	    //Las liberamos.
		    vList = CenopePtccBuzonAsig.search(conn, "ID_BUZON = " + lIdBuzon, "");
		    if (!vList.isEmpty ())
		    {
		      ptccBuzonAsig = (CenopePtccBuzonAsig) vList.get (0);
		      ptccBuzonAsig.delete (conn);
		    }

	    vList = CenopePtccLlaveAsig.search (conn, "ID_OTRO_BUZON_ASIG = " + lIdBuzon, "");
	    if (!vList.isEmpty ())
	    {
	      //La llave esta en posesion de una disposicion generica. Tambien la liberamos.
	      ptccLlaveAsig = (CenopePtccLlaveAsig) vList.get (0);
	      ptccLlave = CenopePtccLlaves.read (conn, ptccLlaveAsig.getIdLlave ());
	      // The recursion follows the owner of the lent key and stops when it returns to
	      // lIdBuzonOrigen. Only the first lending found is followed on each level.
	      lIdBuzon = ptccLlave.getIdBuzon ();
	      ptccLlaveAsig.delete (conn);
	      
	      if (lIdBuzon != lIdBuzonOrigen)
	        liberarDispConsigna (lIdBuzon, lIdBuzonOrigen, conn, resourceBundle);
	    }
	  }
	}

	/**
	 * Invoca a la generación del fichero batch para las OTs asociadas a un PTCC.
	 * 
	 * @return 2 - INICIADO si la interfaz lo devuelve, 1 en otro caso
	 */

	public static long llamadaInterfazManCambioOts (CenOpeRqHeaderData pCenOpeRqHeaderData, CenopePtccPermTrabajo pCenopePtccPermTrabajo) throws SQLException, BusinessRuleException
	{
		CenopePtccOt pPtccOtsAsocidadas = null;
		long lmensajeChangeState = 1L;
		List vListOts = null;
	
		// OTs are ordered by ID_OT descending, so IDS_LIST carries the ids in that order.
		vListOts = CenopePtccOt.search (pCenOpeRqHeaderData.getConn (), 
																	" ID_PERM_TRABAJO = " + pCenopePtccPermTrabajo.getIdPermTrabajo (), 
																	"ID_OT DESC");
	
		// With no OTs the interface is not launched and 1 is returned.
		if (!vListOts.isEmpty ())
		{		
	    ArrayList listId = new ArrayList ();
			ArrayList args = new ArrayList ();
			ArrayList labels = new ArrayList ();
			ArrayList resul = null;
			
			//Lista OTs
			for (int i = 0; i < vListOts.size (); i++)
			{
				pPtccOtsAsocidadas = (CenopePtccOt) vListOts.get (i);
				listId.add (Long.valueOf (pPtccOtsAsocidadas.getIdOt ()));
			}
	
			// The BDI header copies connection, user, language, profile and country, so the launch
			// runs on the caller's connection.
			CenRqHeaderData bdiHeader = new CenRqHeaderData ();
			bdiHeader.setConn (pCenOpeRqHeaderData.getConn ());
			bdiHeader.setUser (pCenOpeRqHeaderData.getUser ());
			bdiHeader.setLanguage (pCenOpeRqHeaderData.getLanguage ());
			bdiHeader.setProfile (pCenOpeRqHeaderData.getProfile ());
			bdiHeader.setCountry (pCenOpeRqHeaderData.getCountry ());
			// args and labels are parallel lists: index 0 is IDS_LIST and index 1 is ID_USER.
			args.add (listId);
			labels.add ("IDS_LIST");
			args.add (new Long (pCenOpeRqHeaderData.getUser ().getId ()));
			labels.add ("ID_USER");
	
			
			resul = CenBdiInterfaceLaunchHelper.launchInterface (bdiHeader, "OPEMAN0008", args, labels);
			
			// Only the first result row is inspected. Any element whose text is "2" makes the
			// result 2.
			if (resul.size () > 0)
			{						
				ArrayList resultList = (ArrayList) resul.get (0);

				if (resultList.size () > 0)
				{
					for (int i = 0; i < resultList.size (); i++)
					{
						if (resultList.get (i).toString ().equals ("2"))
							lmensajeChangeState = 2L; //INICIADO
					}									
				}
			}
		}
		return lmensajeChangeState;
	}

	/**
	 * Borra e inserta de nuevo las condiciones de operacion y equipos del permiso de trabajo
	 */
	public static void insertCondiEquipoZonaTrabajo (CenOpeRqHeaderData pCenOpeRqHeaderData,CenOpePtccCambioEstadoData rqCambioEstadoCondiEquipos, CenopePtccPermTrabajo pCenopePtccPermTrabajo, long idPermTrabajo) 
		throws InvalidRequest,SQLException, GcgcCorruptedRegisterException
	  {
	    List vList = null; 
			CenopePtccRelRiesgos pCenopePtccRelRiesgos=null;
 
	    // Existing risk relations are deleted first, so the request's list replaces them
	    // completely.
	    vList = CenopePtccRelRiesgos.search (pCenOpeRqHeaderData.getConn (), "ID_PERM_TRABAJO = " + idPermTrabajo, "");
 
	    if(!vList.isEmpty ()) {
		    for (int i = 0; i < vList.size (); i++)
		    {
		    	pCenopePtccRelRiesgos = (CenopePtccRelRiesgos) vList.get (i);
		      pCenopePtccRelRiesgos.delete (pCenOpeRqHeaderData.getConn ());
		    }
	    }
	    
	    int count = rqCambioEstadoCondiEquipos.getPtccCambioEstadoCondiEquipoCount();
	    // With an empty request list the old relations are still deleted, but Otros, mediciones
	    // and observaciones are not updated.
	    if (rqCambioEstadoCondiEquipos.getPtccCambioEstadoCondiEquipoCount() > 0){

	    for (int i = 0; i < count; i++) {
	    
	    	CenopePtccRelRiesgos pCenopePtccRelRiesgosDB = new CenopePtccRelRiesgos();
	    	
	    	//ID
	    	pCenopePtccRelRiesgosDB.newId(pCenOpeRqHeaderData.getConn());
	    	// FK PT
	    	pCenopePtccRelRiesgosDB.setIdPermTrabajo(idPermTrabajo);
	    	//FK PTRIESGOS, estado que viene de la interfaz
	      pCenopePtccRelRiesgosDB.setIdRiesgo(rqCambioEstadoCondiEquipos.getPtccCambioEstadoCondiEquipo(i).getIdRiesgo());
	      pCenopePtccRelRiesgosDB.setEstadoRelRiesgo(rqCambioEstadoCondiEquipos.getPtccCambioEstadoCondiEquipo(i).getEstadoDelRiesgo());
	      
	    	pCenopePtccRelRiesgosDB.setCodUsuarioAct(Long.toString(pCenOpeRqHeaderData.getUser().getId()));
	    	// The timestamp comes from the JVM clock, not from CenOpeComunHelper.getSystemDate as
	    	// in insertAgrupacionOT.
	    	pCenopePtccRelRiesgosDB.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
	    	
	    	// New rows start with optimistic lock version 1.
	    	pCenopePtccRelRiesgosDB.setOptimistLock(1L);
	    	pCenopePtccRelRiesgosDB.insert(pCenOpeRqHeaderData.getConn());
	    }
	    
	    pCenopePtccPermTrabajo.setOtros(rqCambioEstadoCondiEquipos.getOtros());
	    pCenopePtccPermTrabajo.setDesMediciones(rqCambioEstadoCondiEquipos.getMediciones());
	    pCenopePtccPermTrabajo.setObservaciones(rqCambioEstadoCondiEquipos.getObservaciones());
	    pCenopePtccPermTrabajo.update(pCenOpeRqHeaderData.getConn());
	    }
		        
	  }

	/**
	 * Borra las relaciones de permisos asociadas a un permiso de trabajo
	 */
	public static void deletePTsAsociados (Connection conn, long lIdPt) 
		throws InvalidRequest,SQLException, GcgcCorruptedRegisterException
	{
	  Vector vAssociateds = null;
	  
	  // The filter is built by concatenation. For example id 42 gives "ID_PERM_TRABAJO =42".
	  String where = "ID_PERM_TRABAJO =";
	  where += lIdPt;
	  vAssociateds = CenopePtccRelPermisos.search (conn, where, "");
	       
	  for (int j = 0; j < vAssociateds.size (); j++)
	  {
	  	((CenopePtccRelPermisos)vAssociateds.get (j)).delete (conn);
	  }
	}
	
  /**
   * Borra las condiciones de medio ambiente asociadas
   * @param loIdPt
   * @param conn
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  public static void deleteCondMediosOt (long loIdPt, Connection conn) 
	throws SQLException, GcgcCorruptedRegisterException
  {
  	CenopePtccCondMedios pCondMed = null;
  	List lCondMed = null;
  	
  	String strWhere = null;
  	
  	// Only rows with flg_deleted = 0 are picked, so rows already flagged are not updated again.
  	strWhere = " id_ot in (select id_ot from cenope_ptcc_ot where  id_perm_trabajo = " + 
  			        loIdPt + " ) and flg_deleted = 0 ";
	
  	lCondMed = CenopePtccCondMedios.search (conn, strWhere, null);
	
  	for (int i = 0; i < lCondMed.size (); i++)
  	{
  		pCondMed = (CenopePtccCondMedios)lCondMed.get (i);
  		pCondMed.setFlgDeleted (true);	  //logical delete
  		pCondMed.update (conn);
  	}
  }  
  
  /**
   * Borra las condiciones de medio ambiente asociadas al Permiso de Trabajo
   * .
   * @param loIdPt
   * @param conn
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  public void deleteCondMediosPt (long loIdPt, Connection conn) 
	throws SQLException, GcgcCorruptedRegisterException
  {
  	CenopePtccCondMedios pCondMed = null;
  	List lCondMed = null;
  	
  	String strWhere = null;
  	
  	strWhere = " id_perm_trabajo = " + loIdPt;
	
  	lCondMed = CenopePtccCondMedios.search (conn, strWhere, null);
	
  	for (int i = 0; i < lCondMed.size (); i++)
  	{
  		pCondMed = (CenopePtccCondMedios)lCondMed.get (i);
  		// Physical delete by permit id, which also removes rows already flagged as deleted.
  		pCondMed.delete (conn);
  	}
  }  
	
	  /**
	   * Borra todos los grupos y elementos de las OTs relacionadas al permiso de trabajo
	   */
	  public boolean deletePtccRelAgrupPerm (CenOpeRqHeaderData pCenOpeRqHeaderData, long lIdPermTrabajo, ResourceBundle resBundle)
	  	throws SQLException, GcgcCorruptedRegisterException
	  {
  		boolean bRet = true;
  		int iCount=0;
  		int iNum=0;
  		String sWhere="";
  		String sSort="";
  		
  		sWhere="ID_PERM_TRABAJO="+lIdPermTrabajo;
  		
  		Vector vecRelOtPerm=new Vector ();
	  	CenopePtccOt relOtPermDb=new CenopePtccOt ();
  		vecRelOtPerm=CenopePtccOt.search(pCenOpeRqHeaderData.getConn(),sWhere, sSort);
  		iCount=vecRelOtPerm.size();
  		
  		for(iNum=0;iNum<iCount;iNum++)
  		{
  			relOtPermDb=(CenopePtccOt)vecRelOtPerm.elementAt(iNum);
  		
  			sWhere="ID_PTCC_OT = "+relOtPermDb.getIdPtccOt();
  		
  			Vector vecPtccOtAgrup=new Vector ();
  			CenopePtccOtAgrup ptccOtAgrup=new CenopePtccOtAgrup ();
  			vecPtccOtAgrup=CenopePtccOtAgrup.search(pCenOpeRqHeaderData.getConn(),sWhere, sSort);
  		
  			for(int i=0;i<vecPtccOtAgrup.size();i++)
  			{
  				ptccOtAgrup=(CenopePtccOtAgrup)vecPtccOtAgrup.elementAt(i);
  				bRet=ptccOtAgrup.delete(pCenOpeRqHeaderData.getConn());
  			}
  		}
  		
	  	// bRet holds only the result of the last delete, and stays true when there was nothing to
	  	// delete.
	  	return bRet;
	  }  
	  
	  /**
	   * Send mail to Applicant
	   */
	  public static boolean sendMailChangeStatus (CenOpeRqHeaderData pCenOpeRqHeaderData,long lIdSolicitante, long lIdEstado, String strCodPT,boolean booAuto,CenOpePtccCambioEstadoData rqCambioEstadoData,CenopePtccPermTrabajo pCenopePtccPermTrabajo) throws SQLException, BusinessRuleException
	  {
	    // booOk turns true only when the applicant exists in GCSS_USER, has a mail row and a
	    // non-null address. It turns false again if the state has mail disabled for the current
	    // mode.
	    boolean booOk = false;
	    List listMail = null;
	    CenopePtccEstados        pPTEstado = null;
	    CenbdtCorreoElectronico pCorreo = null;
	    String strAsunto = "";
	    String strCuerpo = "";
	    String[] sMail = new String[1];
	    CenMailHelper cenMail = null;
	    String strAlcance="";
	    String strComentario="";
	    String nameUsuariocambio="";
	    StringBuffer strBufferCuerpo = new StringBuffer();

		boolean bMailInfoAmpliada=false;
		Long codUsuarioCambio = rqCambioEstadoData.getCodUsuCambio();
		if(rqCambioEstadoData.getComentario()!=null){
			strComentario=rqCambioEstadoData.getComentario();
		}

		strAlcance=pCenopePtccPermTrabajo.getAlcance();
		long lNumDiasDev=pCenopePtccPermTrabajo.getNumDiasDev();
	    
	    bMailInfoAmpliada = CenOpeShared.getOpePtccActMailDevInfoAmpliada();
	    
	    GcssUser user = GcssUser.read (pCenOpeRqHeaderData.getConn(), lIdSolicitante);
	    
		if (user==null) {
			Log.getInstance().trace("-- ENVIO CORREO TRAS CAMBIO ESTADO --");
			Log.getInstance().trace("-- El Solicitante con ID = " + lIdSolicitante + " no esta configurado en la GCSS_USER --");
		}
	    	    
	    else {
	   		//Buscamos mail solicitante
	    	listMail = CenbdtCorreoElectronico.search (pCenOpeRqHeaderData.getConn (),
                                              "COD_USUARIO = '" + String.valueOf(user.getLoginName()).replace("'", "''") + "'",
                                              "");
	    	
	    	// Only the first mail row of the user is used.
	    	if (listMail.isEmpty ()) {
				Log.getInstance().trace("-- ENVIO CORREO TRAS CAMBIO ESTADO --");
				Log.getInstance().trace("-- El Solicitante con ID = " + lIdSolicitante + " no tiene CORREO configurado --");
	    	}
	        else {
	        	//Si el solicitante tiene activo el email
	        	pCorreo = (CenbdtCorreoElectronico) listMail.get (0);
	        	
	        	if (pCorreo.isNullDireccionCorreo()) {
					Log.getInstance().trace("-- ENVIO CORREO TRAS CAMBIO ESTADO --");
					Log.getInstance().trace("-- El Solicitante con ID = " + lIdSolicitante + " no tiene CORREO configurado --");
	        	}
	        	else {	
	        		booOk=true;
	        		pCorreo = (CenbdtCorreoElectronico) listMail.get (0);
	        		sMail[0] = pCorreo.getDireccionCorreo ();
	        	}
	        }
	    }    
	    //Fin Tratamiento Destinatario
	   
	    if (booOk) {
	    //Tratamiento del estado	    
	      pPTEstado = CenopePtccEstados.read (pCenOpeRqHeaderData.getConn(), lIdEstado);
	 	    
	      // Placeholders differ by mode. Automatic uses {0}=PT code, {1}=days, {2}=scope. Manual
	      // uses {0}=name of the changing user, {1}=PT code, {2}=scope, {3}=comment. Replacement
	      // and line splitting happen only when the extended mail info flag is on.
	      if (booAuto) {
	      	//Modo Automatico	      	
	      	if (pPTEstado.getIndEnvMailAut()) {
	          // The subject is the state's configured text followed directly by the PT code, with
	          // no separator.
	          strAsunto = pPTEstado.getMailAsuntoAut() + strCodPT;
	          strCuerpo = pPTEstado.getMailCuerpoAut();
	          if (bMailInfoAmpliada){
	        	  GcssUser userCambio=GcssUser.read(pCenOpeRqHeaderData.getConn(), codUsuarioCambio);
	      	    if (userCambio!=null){
	      	    	nameUsuariocambio=userCambio.getName();
	      	    }
	          	//Tratamiento del mail
	          	strCuerpo = String_helper.replace(strCuerpo,"{0}", strCodPT);
	          	strCuerpo = String_helper.replace(strCuerpo,"{1}", new Long(lNumDiasDev).toString());
		        strCuerpo = String_helper.replace(strCuerpo,"{2}", strAlcance);
	          	
		        //Tratamos el salto de linea de la forma ultima para el procesador
		        String[] slLineas=strCuerpo.split("SALTO_DE_LINEA");
		        // The body is split on the literal text SALTO_DE_LINEA and every piece gets a
		        // trailing newline. For example "ASALTO_DE_LINEAB" becomes "A\nB\n". String.split
		        // drops trailing empty pieces, so "ASALTO_DE_LINEA" becomes "A\n".
		        for (int i=0;i<slLineas.length;i++){
		          strBufferCuerpo.append(slLineas[i]);
		          strBufferCuerpo.append("\n");
		        }
		        
		        strCuerpo = strBufferCuerpo.toString();
	          	
	          }	          
	      	}
	      	else {
	      		booOk=false;
	      		Log.getInstance().trace("-- BATCH: No está configurado el envío de correo para el estado: " + lIdEstado + ". --");
	      	}	      		
	      }
	      else {
	       	// Manual	       		       	
	       	if (pPTEstado.getIndEnvMailMan()) {
	       		strAsunto = pPTEstado.getMailAsuntoMan() + strCodPT;
		        strCuerpo = pPTEstado.getMailCuerpoMan();
		        if (bMailInfoAmpliada){
		        	GcssUser userCambio=GcssUser.read(pCenOpeRqHeaderData.getConn(), codUsuarioCambio);
			      	  if (userCambio!=null){
			      	    nameUsuariocambio=userCambio.getName();
			      	  }
		          //Tratamiento del mail
		          strCuerpo = String_helper.replace(strCuerpo,"{0}", nameUsuariocambio);
		          strCuerpo = String_helper.replace(strCuerpo,"{1}", strCodPT);
		          strCuerpo = String_helper.replace(strCuerpo,"{2}", strAlcance);
			      strCuerpo = String_helper.replace(strCuerpo,"{3}", strComentario);
		        
			      //Tratamos el salto de linea de la forma ultima para el procesador
			      String[] slLineas=strCuerpo.split("SALTO_DE_LINEA");
			      for (int i=0;i<slLineas.length;i++){
			        strBufferCuerpo.append(slLineas[i]);
			        strBufferCuerpo.append("\n");
			      }
			      
			      strCuerpo = strBufferCuerpo.toString();
	        	}
		        
	      	}	       		
	       	else {
	       		booOk=false;
	       		Log.getInstance().trace("-- MANUAL: No está configurado el envío de correo para el estado: " + lIdEstado + ". --");	    	   
	       	}
		}

	      if (booOk) {  	  
		      // The error bundle of the header must be a CenOpeResourceBundle, or the cast throws
		      // ClassCastException.
		      cenMail = new CenMailHelper ((CenOpeResourceBundle) pCenOpeRqHeaderData.getErrBundle());
		      cenMail.setBufTo (sMail);
		      cenMail.setSubject(strAsunto);
		      cenMail.setText(strCuerpo);
		      cenMail.sendMail ();
		      Log.getInstance().trace("-- SE HA REALIZADO ENVIO DE CORREO ELECTRÓNICO POR CAMBIO ESTADO DE PT --");
	      }

	    }
	    	    
	    // True only when sendMail was reached. Every path that skips the mail returns false.
	    return booOk;
	    
	  }
	  
}
