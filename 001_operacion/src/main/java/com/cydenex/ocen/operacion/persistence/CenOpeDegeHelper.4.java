package com.cydenex.ocen.operacion.persistence;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class CenOpeDegeHelper {




    /**
     * Deletes every CenopeRelDeinDege row whose ID_DEGE_DESCARGO matches. The return value is only
     * the result of the last delete, because each iteration overwrites booRet. A null or empty
     * search result returns true.
     */
    public static boolean deleteRelDeinDege (Connection _conn,
                                              long _idDegeDescargo)
                                       throws SQLException, GcgcCorruptedRegisterException {
        boolean booRet = true;
        CenopeRelDeinDege relDeinDegeDb = new CenopeRelDeinDege();
        Vector vecRelDeinDege = new Vector();
        int i = 0;
        int intCount = 0;
        String sWhere = "ID_DEGE_DESCARGO = " + _idDegeDescargo;
        String sSort = "";
        vecRelDeinDege = relDeinDegeDb.search(_conn, sWhere, sSort);
        if (vecRelDeinDege != null) {
          intCount = vecRelDeinDege.size();
          for (i = 0; i < intCount; i++) {
            relDeinDegeDb = (CenopeRelDeinDege) vecRelDeinDege.elementAt(i);
            booRet = relDeinDegeDb.delete(_conn);
          }
        }
        else {
          booRet = true;
        }
        return booRet;
      }

    /**
     * Borra los descargos con sus registros asociados.
     * @param conn
     * @param descDb Descargo que se desea borrar
     * @param descDelRq El registro al borrar
     * @return System.boolean true si se ha realizado debidamente, false en cualquier otro caso
     * @throws GcgcCorruptedRegisterException
     * @throws SQLException
     */
    public static boolean deleteDescargosGeneracion(Connection conn, CenopeDegeDescargos descDb, CenOpeDegeData descDelRq) throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException {
        boolean booRet = false;
        if (descDb == null)
        {
            return false;
        }
        // Only descargos flagged as modifiable can be deleted. Otherwise false is returned and
        // nothing is removed.
        if (descDb.getIndModificable())
        {
            if (descDb.getOptimistLock() == descDelRq.getOptimistLock())
            {
                // The && chain stops at the first child delete that returns false. The later child
                // tables and the descargo itself are then left untouched, and false is returned.
                if (deleteRelDeinDege(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeTramos(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeTramosCambios(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeFuncionGrupoDesc(conn, descDb.getIdDegeDescargo()) &&
                    deleteAsociationStatusComent(conn,descDelRq) &&
                    deleteDegeRelDegeCdm(conn, descDelRq))
                {
                    // The result of this call is not checked, so it cannot stop the descargo
                    // delete.
                    deleteVertiAsoc(conn, descDb.getIdDegeDescargo());
                    // The id and lock from the request are copied onto descDb before delete, so
                    // the row removed is the one the request names.
                    descDb.setIdDegeDescargo(descDelRq.getIdDegeDescargo());
                    descDb.setOptimistLock(descDelRq.getOptimistLock());
                    booRet = descDb.delete(conn);
                }
            }
            else
            {
                // On a lock mismatch the descargo is deleted straight away with the request's id
                // and lock, and none of its related rows are removed first.
                descDb.setIdDegeDescargo(descDelRq.getIdDegeDescargo());
                descDb.setOptimistLock(descDelRq.getOptimistLock());
                booRet = descDb.delete(conn);
            }
        }
        else
        {
            return false;
        }

        return booRet;
    }

    /**
     * Borra los descargos con sus registros asociados.
     * @param conn
     * @param descDb Descargo que se desea borrar
     * @param descDelRq El registro al borrar
     * @param checkIndModificable si es true se comprueba el indicador modificable
     * @return System.boolean true si se ha realizado debidamente, false en cualquier otro caso
     * @throws GcgcCorruptedRegisterException
     * @throws SQLException
     */
    public static boolean deleteDescargosGeneracion(Connection conn, CenopeDegeDescargos descDb, CenOpeDegeData descDelRq, boolean checkIndModificable) throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException {
        boolean booRet = false;
        // When the flag is true, this delegates to the three-argument overload. When it is false,
        // the modifiable check is skipped, and the register log entry is deleted instead of the
        // CDM relations.
        if (checkIndModificable)
        {
            return deleteDescargosGeneracion(conn, descDb, descDelRq);
        }
        else
        {
            if (descDb == null)
            {
                return false;
            }
            if (descDb.getOptimistLock() == descDelRq.getOptimistLock())
            {
                if (deleteRelDeinDege(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeTramos(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeTramosCambios(conn, descDb.getIdDegeDescargo()) &&
                    deleteDegeFuncionGrupoDesc(conn, descDb.getIdDegeDescargo()) &&
                    deleteAsociationStatusComent(conn,descDelRq) &&
                    deleteRegisterEventLog(conn,descDb.getIdDegeDescargo()))
                {
                    deleteVertiAsoc(conn, descDb.getIdDegeDescargo());
                    descDb.setIdDegeDescargo(descDelRq.getIdDegeDescargo());
                    descDb.setOptimistLock(descDelRq.getOptimistLock());
                    booRet = descDb.delete(conn);
                }
            }
            else
            {
                descDb.setIdDegeDescargo(descDelRq.getIdDegeDescargo());
                descDb.setOptimistLock(descDelRq.getOptimistLock());
                booRet = descDb.delete(conn);
            }
        }
        return booRet;
    }

    /**
     * Borra el descargo del histórico y sus datos relacionados.
     * @param conn
     * @param descDb Descargo que se desea borrar
     * @param descDelRq El registro al borrar
     * @return System.boolean true si se ha realizado debidamente, false en cualquier otro caso
     * @throws GcgcCorruptedRegisterException
     * @throws SQLException
     */
    public static boolean deleteDeGeHistory(Connection conn, CenopeDegeDescargos descDb, CenOpeDegeData descDelRq) throws GcgcCorruptedRegisterException, SQLException {
      if (descDb == null){
          return false;
      }

      // A lock mismatch deletes only the descargo row, using the request's id and lock.
      if (descDb.getOptimistLock() != descDelRq.getOptimistLock()) {
          descDb.setIdDegeDescargo(descDelRq.getIdDegeDescargo());
          descDb.setOptimistLock(descDelRq.getOptimistLock());
          return descDb.delete(conn);
      } else {
          //Borramos las tablas relacionadas del historico de generacion
         if(!descDb.getIndModificable()){
             return false;
         }
         String sWhere = new String("ID_DEGE_DESCARGO = ");
         sWhere += descDb.getIdDegeDescargo();
         /*Falta borrar el detalle de descargo*/

         Vector vCambDet = CenopeDegeCambiosDet.search(conn, sWhere, "");
         int cambDetSize = vCambDet.size();
         // Detail changes are removed before descargo changes, then state relations, then
         // comments. The first delete that returns false ends the method with false, and later
         // tables are not touched.
         if (cambDetSize > 0){
             for (int i=0; i< cambDetSize; i++){
                 CenopeDegeCambiosDet cambDet = (CenopeDegeCambiosDet)vCambDet.elementAt(i);
                 if(!cambDet.delete(conn)){
                     return false;
                 }
             }
         }

         Vector vCambDesc = CenopeDegeCambiosDesc.search(conn, sWhere, "");
         int cambDescSize = vCambDesc.size();
         if (cambDescSize > 0){
             for (int i=0; i< cambDescSize; i++){
                 CenopeDegeCambiosDesc cambDesc = (CenopeDegeCambiosDesc)vCambDesc.elementAt(i);
                 if(!cambDesc.delete(conn)){
                     return false;
                 }
             }
         }
         Vector vRelEst = CenopeDegeRelEstDesc.search(conn, sWhere, "");
         int relEstSize = vRelEst.size();
         if (relEstSize > 0){
             for (int i=0; i< relEstSize; i++){
                 CenopeDegeRelEstDesc relEst = (CenopeDegeRelEstDesc)vRelEst.elementAt(i);
                 if(!relEst.delete(conn)){
                     return false;
                 }
             }
         }
         Vector vComment = CenopeDegeComentarios.search(conn, sWhere, "");
         int commentSize = vComment.size();
         if (commentSize > 0){
           for (int i=0; i< commentSize; i++){
               CenopeDegeComentarios commentDB = (CenopeDegeComentarios)vComment.elementAt(i);
               if(!commentDB.delete(conn)){
                   return false;
               }
           }
         }
         return true;
      }
    }

    /**
     * All lookups use the id from the request, not from the stored descargo.
     */
    private static boolean deleteAsociationStatusComent(Connection conn,CenOpeDegeData rq) throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException {
        CenopeDegeRelEstDesc his;
        boolean booRet = true;
        String where = null;
        int inumero = 0;

        where =new String("ID_DEGE_DESCARGO = ");
        where = where + rq.getIdDegeDescargo();
        Vector hisVector = CenopeDegeRelEstDesc.search(conn, where, "");
        inumero = hisVector.size();

        // Borramos el historial de estados
        booRet = true;
        for (int l = 0; l < inumero && booRet; l++) {
            his =(CenopeDegeRelEstDesc)hisVector.elementAt(l);
            booRet = his.delete(conn);
        }

        // Borramos los cambios de detalle
        CenopeDegeCambiosDet camDet;
        Vector camDetVector = CenopeDegeCambiosDet.search(conn, where, "");
        inumero = camDetVector.size();
        booRet = true;
        for (int b = 0; b < inumero && booRet; b++) {
            camDet =(CenopeDegeCambiosDet) camDetVector.elementAt(b);
            booRet = camDet.delete(conn);
        }

        //Borramos los cambios en el descargo
        CenopeDegeCambiosDesc cam;
        Vector camVector=CenopeDegeCambiosDesc.search(conn, where, "");
        inumero = camVector.size();
        booRet = true;
        for (int c = 0; c < inumero && booRet; c++) {
            cam =(CenopeDegeCambiosDesc) camVector.elementAt(c);
            booRet = cam.delete(conn);
        }

        // Borrar Detalle Descargo
        Vector detVector=CenopeDegeDetalle.search(conn, where, "");
        inumero = detVector.size();
        booRet = true;
        // Side effect: for each detail row visited, a _DescargoData holding its IdDegeDetalle is
        // appended to the request's detail vector. This happens even when that delete returned
        // false, so the caller sees which detail ids were removed.
        Vector vDetalle = rq.getDetalle();
        for (int d = 0; d < inumero && booRet; d++) {
            CenopeDegeDetalle det =(CenopeDegeDetalle) detVector.elementAt(d);
            booRet = det.delete(conn);

            CenOpeDegeData._DescargoData descDetalle = new CenOpeDegeData._DescargoData();
            descDetalle.setIdDegeDetalle(det.getIdDegeDetalle());
            vDetalle.addElement(descDetalle);
        }

        //Borramos los comentarios del descargo
        CenopeDegeComentarios com;
        Vector comVector=CenopeDegeComentarios.search(conn, where, "");
        inumero = comVector.size();
        booRet = true;
        for (int a = 0; a < inumero && booRet; a++) {
            com =(CenopeDegeComentarios) comVector.elementAt(a);
            booRet = com.delete(conn);
        }

        return booRet;
    }

    /**
     * Same pattern as deleteRelDeinDege: only the last delete's result is returned, and null or
     * empty returns true.
     */
    public static boolean deleteDegeTramos (Connection _conn,
                                            long _idDegeDescargo)
                                     throws SQLException, GcgcCorruptedRegisterException {
        boolean booRet = true;
        CenopeDegeTramos degeTramosDb = new CenopeDegeTramos();
        Vector vecDegeTramos = new Vector();
        int i = 0;
        int intCount = 0;
        String sWhere = "ID_DEGE_DESCARGO = " + _idDegeDescargo;
        String sSort = "";
        vecDegeTramos = degeTramosDb.search(_conn, sWhere, sSort);
        if (vecDegeTramos != null) {
          intCount = vecDegeTramos.size();
          for (i = 0; i < intCount; i++) {
            degeTramosDb = (CenopeDegeTramos) vecDegeTramos.elementAt(i);
            booRet = degeTramosDb.delete(_conn);
          }
        }
        else {
          booRet = true;
        }
        return booRet;
      }

    public static boolean deleteDegeTramosCambios (Connection _conn,
                                                   long _idDegeDescargo)
                                            throws SQLException, GcgcCorruptedRegisterException {
        boolean booRet = true;
        CenopeDegeTramosCambios degeTramosDb = new CenopeDegeTramosCambios();
        Vector vecDegeTramos = new Vector();
        int i = 0;
        int intCount = 0;
        String sWhere = "ID_DEGE_DESCARGO = " + _idDegeDescargo;
        String sSort = "";
        vecDegeTramos = degeTramosDb.search(_conn, sWhere, sSort);
        if (vecDegeTramos != null) {
          intCount = vecDegeTramos.size();
          for (i = 0; i < intCount; i++) {
            degeTramosDb = (CenopeDegeTramosCambios) vecDegeTramos
                .elementAt(i);
            booRet = degeTramosDb.delete(_conn);
          }
        }
        else {
          booRet = true;
        }
        return booRet;
      }

    public static boolean deleteDegeFuncionGrupoDesc (Connection _conn,
                                                      long _idDegeDescargo)
                                               throws SQLException, GcgcCorruptedRegisterException {
        boolean booRet = true;
        CenopeDegeFuncionGrupodesc degeFuncionGrupoDesc = new CenopeDegeFuncionGrupodesc();
        Vector vecDegeFuncionGrupoDesc = new Vector();
        int i = 0;
        int intCount = 0;
        String sWhere = "ID_DEGE_DESCARGO = " + _idDegeDescargo;
        String sSort = "";
        vecDegeFuncionGrupoDesc = degeFuncionGrupoDesc.search(_conn, sWhere,
            sSort);
        if (vecDegeFuncionGrupoDesc != null) {
          intCount = vecDegeFuncionGrupoDesc.size();
          for (i = 0; i < intCount; i++) {
            degeFuncionGrupoDesc = (CenopeDegeFuncionGrupodesc)
                vecDegeFuncionGrupoDesc.elementAt(i);
            booRet = degeFuncionGrupoDesc.delete(_conn);
          }
        }
        else {
          booRet = true;
        }
        return booRet;
      }

      /**
       * Matches on ID_DEGE_DETALLE, unlike the other helpers, which match on the descargo id.
       */
      public static boolean deleteDetTramos(Connection _conn, long _idDegeDetalle)
                                       throws SQLException, GcgcCorruptedRegisterException {
        boolean booRet = true;
        Log.getInstance().trace("TRAZA - deleteDetTramos(1): " + _idDegeDetalle);
        CenopeDegeTramos degeTramosDb = new CenopeDegeTramos();
        Vector vecDegeTramos = new Vector();
        int i = 0;
        int intCount = 0;
        String sWhere = "ID_DEGE_DETALLE = " + _idDegeDetalle;
        String sSort = "";
        vecDegeTramos = degeTramosDb.search(_conn, sWhere, sSort);
        if (vecDegeTramos != null) {
          intCount = vecDegeTramos.size();
          for (i = 0; i < intCount; i++) {
            degeTramosDb = (CenopeDegeTramos) vecDegeTramos.elementAt(i);
            booRet = degeTramosDb.delete(_conn);
          }
        }
        else {
          booRet = true;
        }
        return booRet;
      }

    /**
     * Borra el apunte de tipo 'DG' asociado al descargo y sus relaciones de estado.
     * @param conn Es la conexión a la Base de datos.
     * @param lIdIngeIncidencia identificador del descargo.
     * @throws SQLException.
     * @throws GcgcCorruptedRegisterException.
     */
    private static boolean deleteRegisterEventLog (Connection conn,
                                           long lIdIngeIncidencia) throws GcgcCorruptedRegisterException,
                                                                          SQLException{
        boolean booRet = true;
        List vList = null;
        String strWhere = null;
        CenopeRelaApuntes pRela = null;
        CenopeRelaRelEstRelat pRelEst = null;

        strWhere = "COD_TIPO_APUNTE = 'DG' AND ID_APUNTE_AUX = " + lIdIngeIncidencia;
        vList = CenopeRelaApuntes.search(conn, strWhere, "");
        // Only the first matching entry is removed. Its state relations are deleted before the
        // entry itself.
        if (vList != null && vList.size() > 0){
            pRela = (CenopeRelaApuntes)vList.get(0);
            strWhere = "ID_RELA_APUNTES = " + pRela.getIdRelaApuntes();
            vList = CenopeRelaRelEstRelat.search(conn, strWhere, "");
            for (int i = 0; i < vList.size(); i++){
                pRelEst = (CenopeRelaRelEstRelat)vList.get(i);
                // The delete results here are ignored, and the method always returns true.
                pRelEst.delete(conn);
            }

            pRela.delete(conn);
        }
        return booRet;
    }
    /**
     * Borra los registros CenopeVertiDege asociados al descargo.
     * @param conn
     * @param lIdDegeDescargo
     * @throws GcgcCorruptedRegisterException
     * @throws SQLException
     */
    private static void deleteVertiAsoc (Connection conn,  long lIdDegeDescargo) throws GcgcCorruptedRegisterException,
                                                                         SQLException{
        List<CenopeVertiDege> vList = null;
        String strWhere = null;
        CenopeVertiDege pVerti = null;

        strWhere = "ID_DEGE_DESCARGO = " + lIdDegeDescargo;
        vList = CenopeVertiDege.search(conn, strWhere, "");

        // The delete results are ignored.
        for (int i = 0; i < vList.size(); i++){
            pVerti = (CenopeVertiDege)vList.get(i);
            pVerti.delete(conn);
        }
    }

    /**
     * Borra los registros relacionados de degeDeCDM
     * @param conn
     * @param rq
     * @return
     * @throws GcgcCorruptedRegisterException
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    private static boolean deleteDegeRelDegeCdm(Connection conn,CenOpeDegeData rq) throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException {
        CenopeDegeRelDegeCdm pDegeCdm;
        boolean booRet = true;
        String where = null;
        int inumero = 0;


        where =new String("ID_DEGE_CDM = ");
        where = where + rq.getIdDegeDescargo();
        Vector relVector = CenopeDegeRelDegeCdm.search(conn, where, "");
        inumero = relVector.size();

        // Borramos las relaciones con CDM
        booRet = true;
        // The loop stops at the first relation delete that returns false, and that false is
        // returned.
        for (int l = 0; l < inumero && booRet; l++) {
            pDegeCdm =(CenopeDegeRelDegeCdm)relVector.elementAt(l);
            booRet = pDegeCdm.delete(conn);
        }


        return booRet;
    }

}
