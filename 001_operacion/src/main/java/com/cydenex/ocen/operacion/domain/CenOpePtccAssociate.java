/*
 * Links a primary work permit to a list of other permits, or unlinks them, inside one database
 * transaction. Linking adds CenopePtccRelPermisos rows for permits not yet linked. When the
 * descargos flag is off, it also adds an action row per new link in CenopePtccAccAislamiento (the
 * LAA) and renumbers the LAA's cards and order, and when the type flag is on it assigns a free
 * key. Unlinking deletes the relation rows and their LAA rows, renumbers the LAA and removes the
 * key assignments that linking created. executeBusiness stores the result object on the
 * ExecuteObject and getResult reads it back.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenopePtccAccAislamiento;
import com.cydenex.ocen.operacion.persistence.CenopePtccBuzonAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaveAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaves;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelPermisos;
import com.cydenex.ocen.operacion.servlets.CenOpePtccAssociateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccAssociateResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

/**
 * Service run through executeBusiness first and getResult afterwards; the two share only the
 * business object stored on the ExecuteObject.
 */
public class CenOpePtccAssociate extends CenOpeStandardService
{
  /**
   * Every CenBusinessRuleException raised in this class carries this code, whatever bundle key it
   * uses.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;
  /**
   * Formatted into the InvalidXMLFormat message: 0 marks a request that could not be read, 1 a
   * result that could not be built.
   */
  private static final int _INPUT = 0;
  private static final int _OUTPUT = 1;
  /**
   * WHERE prefix; ids are appended directly, e.g. permit 42 gives "ID_PERM_TRABAJO = 42".
   */
  private static final String _ID_PERM_TRABAJO= "ID_PERM_TRABAJO = ";

        /**
         * Standard execute business handler.
         * @param object an ExecuteObject instance.
         * @see ExecuteObject
         */
        protected void executeBusiness(ExecuteObject object)
                        throws CenBusinessRuleException
        {
                // All work happens in executeBusinessImpl; this override only adapts the standard
                // service hook.
                executeBusinessImpl(object);
        }

        /**
         *  Associates or deassociates the work permits of the request in a single transaction.
         *
         * @param object an ExecuteObject instance.
         * @see ExecuteObject
         */
        private void executeBusinessImpl(ExecuteObject object)
                        throws CenBusinessRuleException
        {
                Log miLog = Log.getInstance();
                CenOpePtccAssociateResultDOMImpl rs = null;
	        Connection conn= null;

                try
                {
                        miLog.trace("BEGIN Associate Process");

                        rs = new CenOpePtccAssociateResultDOMImpl();
                        // Every helper below receives this same connection, so with auto-commit
                        // off all their inserts, updates and deletes become one unit that is
                        // committed only at the end.
                        conn =  object.getConnection();

                        //start transaction
                        conn.setAutoCommit(false);

                        CenOpePtccAssociateRequestDOMImpl rq = (CenOpePtccAssociateRequestDOMImpl)object.getRequest();


                        // Only the value 1 links; any other value takes the unlink branch.
                        if (rq.getAssociate() == 1)    //Asociamos
                        {
                               associate(conn,rq);
                               // The default key is assigned after the relation rows exist, and
                               // only when the type feature flag is on.
                               if (CenOpeShared.getOpeActivarTiposPtcc())
                                  associateKeyDefault(rq,conn,(CenOpeResourceBundle)object.getBundle());
                        }
                        else                           //Desasociamos
                        {
                               deassociate(conn,rq);
                               // Runs after deassociate; it looks up the key assignments that
                               // associateKeyDefault created, using the same request list.
                               liberaLlave(conn,object);
                        }

                        // Reached only if no exception was thrown. A CenBusinessRuleException from
                        // a helper (e.g. no free keys) is not caught here and leaves before this
                        // commit.
                        conn.commit();

                        // 1 marks success; getResult later returns this object from the
                        // ExecuteObject.
                        rs.setRet(1);
                        object.setBusinessObject(rs);

                        miLog.trace("END Associate Process");
                }
                catch (InvalidRequest e)
                {
                        String key = "InvalidXMLFormat";
                        // Request parsing failed, so the message is formatted with _INPUT (0).
                        String message = (String_helper.format(object.getBundleValue(key), new Integer(_INPUT)));
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,key, message);
                }
                catch (InvalidResult e)
                {
                        String key = "InvalidXMLFormat";
                        // Building the result failed, so the message is formatted with _OUTPUT
                        // (1).
                        String message = (String_helper.format(object.getBundleValue(key), new Integer(_OUTPUT)));
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,key, message);
                }
                catch (SQLException e)
                {
                        // The database error is logged with a timestamp, then rethrown as a
                        // business exception whose message includes the SQL error text.
                        miLog.error("[" + new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" + e.toString() +"]");
                        String key = "ErrorWhileOperatingDatabase";
                        String message = (String_helper.format(object.getBundleValue(key), e.getMessage()));
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,key, message);
                }
                catch (GcgcCorruptedRegisterException e)
                {
                        // A corrupted register is reported to the caller with the same key as an
                        // SQL error.
                        miLog.error("[" + new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" + e.toString() +"]");
                        String key = "ErrorWhileOperatingDatabase";
                        String message = (String_helper.format(object.getBundleValue(key), e.getMessage()));
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,key, message);
                }

        }

        /**
         * Inserts a relation row for each requested permit not already linked to the primary
         * permit; existing links are kept and none are removed here. Example: existing links {10,
         * 11}, request {11, 12} gives one insert, for 12.
         */
        private void associate(Connection conn, CenOpePtccAssociateRequestDOMImpl rq) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
        {
           Vector vAssociateds = null;
           String where = _ID_PERM_TRABAJO + rq.getIdPermTrabajo();
           // Read once before the loop and never refreshed, so each requested id is checked only
           // against links that existed before this call.
           vAssociateds = CenopePtccRelPermisos.search(conn, where, "");
           CenopePtccRelPermisos relPerm = null;
           // One date shared by every row inserted in this call.
           Date datToday =  new Date(new java.util.Date().getTime());

           boolean bYa=false;
           long lPT = rq.getIdPermTrabajo();
           long lPTass;

           //Los que me pasan y no tengo, los añado.
           for (int i=0; i< rq.getIdPermTrabajoList().getDataCount(); i++)
           {
              lPTass = rq.getIdPermTrabajoList().getData(i).getIdPT();
              bYa=false;
              // Linear scan of the existing links; bYa becomes true on the first match and stays
              // true.
              for (int j=0; j < vAssociateds.size(); j++)
                 if (((CenopePtccRelPermisos)vAssociateds.get(j)).getIdPermTrAsoc() == lPTass)
                    bYa = true;
              if (!bYa)    //No están, los inserto
              {
                 relPerm = new CenopePtccRelPermisos();
                 relPerm.newId(conn);
                 relPerm.setIdPermTrabajo(lPT);
                 relPerm.setIdPermTrAsoc(lPTass);
                 relPerm.setFecHorAct(datToday);
                 // The user id is stored as text.
                 relPerm.setCodUsuAct("" + rq.getUser().getId());
                 relPerm.setOptimistLock(1);
                 // The extra usuario column is set only when the type flag is on and the request
                 // carries one.
                 if (CenOpeShared.getOpeActivarTiposPtcc() && rq.existsUsuario())
                    relPerm.setUsuario(rq.getUsuario());
                 relPerm.insert(conn);
                 //******** Se inserta en la tabla de Acciones de Aislamiento ********
                 //******************* en caso de que se puedan añadir y quitar descargos *************************

                 if (! CenOpeShared.getOpePtccActDescargos())
                 {
                     // With descargos disabled, each new link also gets an LAA row, and card
                     // numbers are recalculated right after that insert, once per new link.
                     insertLAA(lPT, lPTass,String.valueOf(rq.getUser().getId()), conn);

                     // ****** se actualizan los numeros de tarjeta de la LAA
                     updateNumTarjLAA(lPT, conn);
                 }
              }
           }
           // Sequence renumbering runs once after the loop, even when no new link was inserted.
           if(! CenOpeShared.getOpePtccActDescargos())
           {
               // ***** se actualiza el numero de descargo
               updateNumSecLAA(lPT, conn);
           }

        }
        /*
         * Si insertamos o eliminamos un PT asociado a un permiso primario, hay que actualizar todos los números
         * de las tarjetas ( para las acciones que si tengan numero )
         */
        private void updateNumTarjLAA(long lPT, Connection conn) throws SQLException, GcgcCorruptedRegisterException
        {
            // Gives consecutive card numbers to "T" actions, starting from the value
            // maxTarjetaGenerica returns.
            List lAcciones = null;
            long lmaxTarjGen = 0;
            long lNumTarj = 0;
            CenopePtccAccAislamiento pAccion = null;
            // Ordered by REL_TAR and then ORDEN_EJEC, so the card order follows the list order.
            lAcciones = CenopePtccAccAislamiento.search( conn, "ID_PERM_TRABAJO  = "+lPT,"REL_TAR, ORDEN_EJEC ASC");
            if(lAcciones!= null)
            {
                // primero se mira cual es el ultimo codigo de tarjeta generica para empezar por el siguiente en las nuevas
                lmaxTarjGen = maxTarjetaGenerica(lPT, conn);
                // despues las acciones por las acciones se le asigna el (maxTarjGen+1,...n)
                lNumTarj = lmaxTarjGen;
                // The list index also starts at that value. Example: if the highest "T" card is 3,
                // maxTarjetaGenerica returns 4, so only list positions 4 and up are numbered, with
                // 4, 5 and so on.
                for(int i= new Long(lmaxTarjGen).intValue(); i<lAcciones.size(); i++)
                {
                    pAccion = (CenopePtccAccAislamiento)lAcciones.get(i);
                    // Actions whose indicator is not "T" keep their card and do not advance the
                    // counter.
                    if (pAccion.getIndAccionTarjeta().equals("T"))// solamente para las acciones a las que les toque tarjeta tambien
                    {
                        // Each changed row is written at once through update, within the open
                        // transaction.
                        pAccion.setNumTarjeta(lNumTarj);
                        pAccion.update(conn);
                        lNumTarj++;
                    }

                }
            }
        }

        /**
         * Rewrites ORDEN_EJEC and ORDEN_LEV for the permit's actions that have REL_TAR at or above
         * 0.
         */
        private void updateNumSecLAA(long lPT, Connection conn) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
        {
            List lAcciones = null;
            long lNumRows= 0;
            CenopePtccAccAislamiento pAccion = null;
            java.util.Date daFechaCreate = null;
            // Implementation date from shared configuration; only rows created strictly after it
            // are renumbered.
            java.util.Date daFechaImp = CenOpeDateHelper.convertStringToDate(CenOpeShared.getPtccFechaImplCambiosLAA());

            // The list holds only rows with REL_TAR at or above 0, ordered by REL_TAR from highest
            // to lowest, while the count covers every row of the permit.
            lAcciones = CenopePtccAccAislamiento.search( conn, "ID_PERM_TRABAJO  = "+lPT+" AND REL_TAR >= 0","REL_TAR DESC");
            lNumRows = CenopePtccAccAislamiento.countByCriteria(conn, "ID_PERM_TRABAJO  = "+lPT);

            if (!lAcciones.isEmpty())
            {
              for(int i=0;i<lAcciones.size(); i++)
              {
                 pAccion = (CenopePtccAccAislamiento)lAcciones.get(i);
                 daFechaCreate = pAccion.getCreateDate();

                 // solo se renumeran las acciones creadas despues de la fecha de implantacion
                 if(daFechaImp.before(daFechaCreate))
                 {
                     // The REL_TAR 0 row (the cycles row) is placed last, with an order equal to
                     // the total row count.
                     if (pAccion.getRelTar()== 0)
                     {
                         pAccion.setOrdenEjec(lNumRows);
                         pAccion.setOrdenLev(lNumRows);
                     }
                     else
                      if (pAccion.getRelTar()>0)
                      {
                         // Other rows count back from the total by list position. Example: total
                         // 4, list REL_TAR [30, 20, 0]: 30 gets 3, 20 gets 2, 0 gets 4.
                         pAccion.setOrdenEjec(lNumRows -(i+1));
                         pAccion.setOrdenLev(lNumRows -(i+1));
                      }
                  // Rows created on or before the implementation date are never written.
                  pAccion.update(conn);
                 }
              }
            }
        }
        /*
         * CreeaLos registros que corresponden al Pt generico en el permiso primario seleccionado
         */
        private void insertLAA(long lPT, long lPTGenerico, String strUser, Connection conn) throws SQLException
        {
            // Adds the LAA row for lPTGenerico under permit lPT, first creating the card-0 cycles
            // row if the permit has none.
            List listAcc = null;
            CenopePtccAccAislamiento pAccAislam = new CenopePtccAccAislamiento();
            // The cycles row is the one with NUM_TARJETA 0 and REL_TAR 0.
            listAcc = CenopePtccAccAislamiento.search( conn, "ID_PERM_TRABAJO = "+lPT+" AND NUM_TARJETA = 0 AND REL_TAR = 0","");
            if (listAcc == null || listAcc.isEmpty())// no exite el PT de ciclos
            {
                //******* se crea el PT de ciclos con el numero de tarjeta a 0 ************
                    // *************** se crea el objeto para insertarlo ******************
                pAccAislam.newId(conn);
                pAccAislam.setCodUsuAct(strUser);
                pAccAislam.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
                pAccAislam.setIdPermTrabajo(lPT);
                pAccAislam.setOptimistLock(1);
                pAccAislam.setRelTar(0);
                // Card 0 and REL_TAR 0 mark this row as the cycles row, which deleteLAA and
                // updateNumSecLAA recognise later.
                pAccAislam.setNumTarjeta(0);
                pAccAislam.setIndAccionTarjeta("T");
                // The element code comes from the primary permit here and from the linked permit
                // for the second row; it is null if the permit read returns null.
                pAccAislam.setIdSecuencialElementos(getCodElemento(lPT, conn));
                pAccAislam.setSecEjecIntAb(false);
                pAccAislam.setSecEjecIntBl(false);
                pAccAislam.setSecEjecIntCe(false);
                pAccAislam.setSecEjecIntEx(false);
                pAccAislam.setSecEjecIntPt(false);
                pAccAislam.setSecEjecValvAb(false);
                pAccAislam.setSecEjecValvBl(false);
                pAccAislam.setSecEjecValvCe(false);
                pAccAislam.setSecLevIntAb(false);
                pAccAislam.setSecLevIntBl(false);
                pAccAislam.setSecLevIntCe(false);
                pAccAislam.setSecLevIntEx(false);
                pAccAislam.setSecLevIntPt(false);
                pAccAislam.setSecLevValvAb(false);
                pAccAislam.setSecLevValvBl(false);
                pAccAislam.setSecLevValvCe(false);
                pAccAislam.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
                // The same object is reused for the second insert; newId gives it a fresh id and
                // every field is set again.
                pAccAislam.insert(conn); //se inserta el PT de ciclos con numero de tarjeta 0
            }

            // ****** se crea el PT generico en el permiso seleccionado ***********
              // ***************se crea el objeto ******************/
            pAccAislam.newId(conn);
            // The linked-permit row takes REL_TAR equal to the linked permit id, which deleteLAA
            // uses later to find it.
            pAccAislam.setCodUsuAct(strUser);
            pAccAislam.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
            pAccAislam.setIdPermTrabajo(lPT);
            pAccAislam.setOptimistLock(1);
            pAccAislam.setRelTar(lPTGenerico);
            // The card is one above the highest "T" card. A newly created cycles row, with card 0,
            // does not raise that maximum.
            pAccAislam.setNumTarjeta(maxTarjetaGenerica(lPT, conn)); //este es uno el siguiente en numero de tarjeta
            pAccAislam.setIndAccionTarjeta("T");
            pAccAislam.setIdSecuencialElementos(getCodElemento(lPTGenerico, conn));
            pAccAislam.setSecEjecIntAb(false);
            pAccAislam.setSecEjecIntBl(false);
            pAccAislam.setSecEjecIntCe(false);
            pAccAislam.setSecEjecIntEx(false);
            pAccAislam.setSecEjecIntPt(false);
            pAccAislam.setSecEjecValvAb(false);
            pAccAislam.setSecEjecValvBl(false);
            pAccAislam.setSecEjecValvCe(false);
            pAccAislam.setSecLevIntAb(false);
            pAccAislam.setSecLevIntBl(false);
            pAccAislam.setSecLevIntCe(false);
            pAccAislam.setSecLevIntEx(false);
            pAccAislam.setSecLevIntPt(false);
            pAccAislam.setSecLevValvAb(false);
            pAccAislam.setSecLevValvBl(false);
            pAccAislam.setSecLevValvCe(false);
            pAccAislam.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
            pAccAislam.insert(conn);
        }

        /**
         * Returns one more than the highest card on "T" actions with REL_TAR at or above 0. With
         * no such rows, or a null list, it returns 1.
         */
        private long maxTarjetaGenerica(long lPT, Connection conn) throws SQLException
        {
            long lTarjeta = 0;
            List listAcc = null;
            CenopePtccAccAislamiento pAccAislam = null;
            listAcc = CenopePtccAccAislamiento.search( conn, "ID_PERM_TRABAJO = "+lPT+" AND REL_TAR >= 0","");
            if (listAcc != null)
            {
                for (int i=0; i< listAcc.size();i++)
                {
                    pAccAislam = (CenopePtccAccAislamiento)listAcc.get(i);
                    // The <= test also accepts equal values, so ties leave lTarjeta unchanged.
                    if (pAccAislam.getIndAccionTarjeta().equals("T")
                        && lTarjeta <= pAccAislam.getNumTarjeta())
                        lTarjeta = pAccAislam.getNumTarjeta();
                }
            }
             // Always incremented, so the result is the next free card, e.g. cards {0, 1, 2} give
             // 3.
             lTarjeta++;
            return lTarjeta ;
        }


        /**
         * Deletes the relation rows between the primary permit and the requested ones, then
         * removes their LAA rows and renumbers. Requested ids that are not linked are ignored.
         */
        private void deassociate(Connection conn, CenOpePtccAssociateRequestDOMImpl rq) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
       {
           Vector vAssociateds = null;
           // Builds an IN list. Example: primary 7, request [10, 12] gives "ID_PERM_TRABAJO = 7
           // AND ID_PERM_TR_ASOC IN (10,12)".
           String where = _ID_PERM_TRABAJO + rq.getIdPermTrabajo() + " AND ID_PERM_TR_ASOC IN (";
           for (int i=0; i< rq.getIdPermTrabajoList().getDataCount(); i++)
           {
              if (i==0)
                 where += rq.getIdPermTrabajoList().getData(i).getIdPT();
              else
                where += ("," + rq.getIdPermTrabajoList().getData(i).getIdPT());
           }
           where += ")";

           // Only the rows that really exist come back, so vAssociateds lists exactly the links
           // being removed.
           vAssociateds = CenopePtccRelPermisos.search(conn, where, "");
           //Ya tengo los que hay que borrar.
           for (int j=0; j < vAssociateds.size(); j++)
              ((CenopePtccRelPermisos)vAssociateds.get(j)).delete(conn);
           // deleteLAA works from the in-memory relation objects after their rows are gone. Cards
           // are renumbered only if some action row was deleted, while the sequence renumbering
           // that follows always runs.
           if (deleteLAA(vAssociateds, conn))
           {   // este if es para controlar que se borre alguna tarjeta.
              updateNumTarjetas(rq.getIdPermTrabajo(), conn);
           }
           // cuando se desasocia algun PT hay que renumerar los descargos de la LAA
           updateNumSecLAA(rq.getIdPermTrabajo(), conn);
       }

        /**
         * For each unlinked permit, removes the key assignment that associateKeyDefault made for
         * the primary permit and, if the key came from another box, releases that box.
         */
        private void liberaLlave(Connection conn, ExecuteObject object) throws SQLException,
                                                                        InvalidRequest,
                                                                        GcgcCorruptedRegisterException,
                                                                        CenBusinessRuleException
        {
            List vList = null;
            List vList2 = null;
            CenopePtccBuzonAsig ptccBuzonAsig = null;
            CenopePtccLlaveAsig ptccLlaveAsig = null;
            CenopePtccLlaves ptccLlave = null;
            long lIdBuzonOrig = 0;
            CenopePtccPermTrabajo ptccPerm = null;
            boolean bActDispConsigna = false;

            CenOpeResourceBundle errorBundle;
            errorBundle = (CenOpeResourceBundle) object.getBundle();

            CenOpePtccAssociateRequestDOMImpl rq = (CenOpePtccAssociateRequestDOMImpl)object.getRequest();

            ptccPerm = CenopePtccPermTrabajo.read(conn, rq.getIdPermTrabajo());
            // The primary permit's request time decides which release helper is used below.
            bActDispConsigna = CenOpePtccHelper.getActDispConsigna(ptccPerm.getFecHorSolicitud());

            for( int k=0; k<rq.getIdPermTrabajoList().getDataCount(); k++)
            {

                //Obtengo el buzon original.
                vList = CenopePtccBuzonAsig.search(conn,
                        _ID_PERM_TRABAJO + rq.getIdPermTrabajoList().getData(k).getIdPT(),"CREATE_DATE DESC" );

                // If the permit has no box assignment, lIdBuzonOrig keeps the value from the
                // previous iteration, or 0 on the first.
                if( !vList.isEmpty() )
                {
                        // Sorted newest first, so the last element is the oldest assignment, taken
                        // as the original box.
                        ptccBuzonAsig = (CenopePtccBuzonAsig) vList.get(vList.size()-1);
                        lIdBuzonOrig = ptccBuzonAsig.getIdBuzon();
                }

                //Busco la Asignación de llave.

                vList2 = CenopePtccLlaveAsig.search( conn
                                                   , _ID_PERM_TRABAJO + rq.getIdPermTrabajo()
                                                     + " AND ENTREGADA_A = '" + errorBundle.getString("PtccPtAsociado") + "'"
                                                     + " AND ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON IN ( "
                                                     + "SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_PERM_TRABAJO = "
                                                     + rq.getIdPermTrabajoList().getData(k).getIdPT()
                                                     + "))"
                                                   , "" );


                // Matches assignments tied to the primary permit, marked with the bundle's
                // PtccPtAsociado text, whose key sits in a box assigned to the unlinked permit.
                // Only the first match is handled.
                if(!vList2.isEmpty()){

                    ptccLlaveAsig = (CenopePtccLlaveAsig)vList2.get(0);

                    //Busco la Llave, para cojer el Buzon.
                    ptccLlave = CenopePtccLlaves.read( conn, ptccLlaveAsig.getIdLlave() );

                    //Borro la asignacion.
                    ptccLlaveAsig.delete(conn);

                    // The box is released only when the key's box differs from the original box.
                    if (ptccLlave.getIdBuzon() != lIdBuzonOrig)
                    {

                        // Depending on that flag, the release goes through liberarDispConsigna
                        // with the connection and bundle, or through liberarBuzon with the whole
                        // ExecuteObject.
                        if (bActDispConsigna)
                            CenOpePtccHelper.liberarDispConsigna(ptccLlave.getIdBuzon(), lIdBuzonOrig, conn, errorBundle);
                        else
                            CenOpePtccHelper.liberarBuzon( object, ptccLlave.getIdBuzon(), lIdBuzonOrig);
                    }


                }

            }
        }

	// devuelvo boolean para saber si hace falta hacer updateNumTarjetas
        private boolean deleteLAA(Vector vPTs, Connection conn) throws SQLException, GcgcCorruptedRegisterException
        {
          // Returns true if at least one linked-permit action row was deleted, which tells
          // deassociate that cards must be renumbered.
          CenopePtccRelPermisos pRelPT = null;
          CenopePtccAccAislamiento pAccion = null;
          List lTarjeta = null;
          List listTarj = null;
          boolean bDelete = false;
          for(int i=0; i<vPTs.size(); i++)
          {
              pRelPT = (CenopePtccRelPermisos)vPTs.get(i);
              // Looks for the action row created by insertLAA, identified by the primary permit
              // and REL_TAR equal to the unlinked permit id.
              lTarjeta = CenopePtccAccAislamiento.search( conn, "ID_PERM_TRABAJO = "+pRelPT.getIdPermTrabajo() + " AND REL_TAR = "+pRelPT.getIdPermTrAsoc(),"");
              if(lTarjeta!= null && !lTarjeta.isEmpty()) // si se encuentra el relacionado puede desasociarse
              {
                  // Se borra el registro de la LAA
                ((CenopePtccAccAislamiento)lTarjeta.get(0)).delete(conn);

                // Re-reads the permit's remaining actions after the delete.
                listTarj = CenopePtccAccAislamiento.search( conn, "ID_PERM_TRABAJO = "+pRelPT.getIdPermTrabajo(),"");
                // vemos si tiene mas PT generico asociados
                if(listTarj != null && listTarj.size() ==1) // si solo hay un registro y es un PT de ciclos con numero de tarjeta 0
                {
                    pAccion = (CenopePtccAccAislamiento)listTarj.get(0);
                    // A single remaining row with card 0 is the cycles row, so no linked permits
                    // are left. Example: cycles row plus the row for permit 12; unlinking 12
                    // leaves only the cycles row, which is deleted.
                    if ( pAccion.getNumTarjeta() == 0)
                    {
                        // se borra el PT de ciclos
                        pAccion.delete(conn);
                        // Once the cycles row is gone, the permit's box is freed through the
                        // helper.
                        CenOpePtccHelper.liberarBuzonNoGenerico(pRelPT.getIdPermTrabajo(), conn);
                    }
                }
                // Set whether or not the cycles row was removed.
                bDelete = true;
              }
          }

          return bDelete;
        }

        /**
         * Closes gaps in the card numbers of "T" actions, following REL_TAR and then ORDEN_EJEC
         * order.
         */
        private void updateNumTarjetas(long lIdPT, Connection conn) throws SQLException, GcgcCorruptedRegisterException
        {
            List lAcciones = null;
            CenopePtccAccAislamiento pAccion = null;
            long lNum = 0;

            lAcciones = CenopePtccAccAislamiento.search( conn, "ID_PERM_TRABAJO = "+lIdPT,"REL_TAR, ORDEN_EJEC ASC");
            if(lAcciones!= null)
            {
                for(int i=0; i<lAcciones.size(); i++)
                {
                 pAccion = (CenopePtccAccAislamiento)lAcciones.get(i);
                 // A row whose card equals the counter is skipped without advancing it. Example:
                 // cards [0, 1, 3]: 0 is skipped, 1 is rewritten as 1 and 3 becomes 2.
                 if (pAccion.getNumTarjeta() != lNum)
                 {
                     // Rows without "T" are never rewritten and do not advance the counter.
                     if (pAccion.getIndAccionTarjeta().equals("T"))// solamente para las acciones a las que les toque tarjeta tambien
                     {
                         lNum++;
                         pAccion.setNumTarjeta(lNum);
                         pAccion.update(conn);
                     }
                 }
                }
            }
        }
        
        /**
         * Returns the permit's element code boxed, or null when the read gives null.
         */
        private Long getCodElemento(long lPT, Connection conn) throws SQLException
        {
          Long lCodElemento = null;
          CenopePtccPermTrabajo pPtcc = null;

          pPtcc = CenopePtccPermTrabajo.read(conn, lPT);
          if(pPtcc != null)
          {
            lCodElemento = new Long(pPtcc.getCodElemento());
          }

          return lCodElemento;
        }

        /**
         * Reserves one free key for the primary permit from the boxes assigned to the first
         * requested permit. Later requested permits are not looked at.
         */
        private void associateKeyDefault(CenOpePtccAssociateRequestDOMImpl rq, Connection conn, CenOpeResourceBundle bundle)
                    throws SQLException, InvalidRequest, CenBusinessRuleException

        {
            List lPtccLlave = null;
            List lPtccBuzonAsig = null;
            CenopePtccLlaveAsig pLlaveAsig = null;
            String strWhere = null;

            // With an empty request list nothing is assigned and no error is raised.
            if (rq.getIdPermTrabajoList().getDataCount()>0)
            {
              // If the first permit has no box assignment, nothing is assigned either.
              lPtccBuzonAsig = CenopePtccBuzonAsig.search(conn,_ID_PERM_TRABAJO + rq.getIdPermTrabajoList().getData(0).getIdPT(), null);
              if (!lPtccBuzonAsig.isEmpty())
              {
                // llaves libres del buzon asignado al primer PT asociado
                strWhere =  " ID_LLAVE NOT IN (SELECT ASIG.ID_LLAVE "
                            +"  FROM CENOPE_PTCC_LLAVE_ASIG ASIG "
                            +") "
                            +"  AND ASIGNADA IS NULL AND ID_BUZON IN (SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG WHERE CENOPE_PTCC_BUZON_ASIG."+_ID_PERM_TRABAJO+rq.getIdPermTrabajoList().getData(0).getIdPT() +" )";
                // A free key is one with no key assignment at all and ASIGNADA null; ordering by
                // ID_LLAVE makes the lowest id the one picked.
                lPtccLlave = CenopePtccLlaves.search(conn, strWhere, "ID_LLAVE");
                // With no free key the whole operation fails; this exception is not caught in
                // executeBusinessImpl, so the commit is not reached.
                if (lPtccLlave.isEmpty())
                {
                    String key  = "PtccNoFreeKeys";
                    String message= (String_helper.format(bundle.getString(key),new Integer(0)));
                    throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,key,message);
                }

               // Preparo la relación de Llave.

                pLlaveAsig = new CenopePtccLlaveAsig();
                pLlaveAsig.newId(conn);
                pLlaveAsig.setCreateDateExtended(new Date(new java.util.Date().getTime()));
                pLlaveAsig.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
                pLlaveAsig.setUpdateProgram(this.getClass().getName());
                pLlaveAsig.setUpdateUser(rq.getUser().getId()+"");
                // Takes the first key in ID_LLAVE order.
                pLlaveAsig.setIdLlave(((CenopePtccLlaves)lPtccLlave.get(0)).getIdLlave());
                // This marker text, with the primary permit id, is what liberaLlave searches for
                // when unlinking.
                pLlaveAsig.setEntregadaA(bundle.getString("PtccPtAsociado"));
                pLlaveAsig.setIdPermTrabajo(rq.getIdPermTrabajo());
                pLlaveAsig.insert(conn);
              }
            }
        }
        /**
         *  Return the result of executing the logic.
         *  @return The result of executing.
         */
        protected final Result getResult(ExecuteObject object)
                        throws CenBusinessRuleException
        {
                // Returns the object stored by executeBusinessImpl, so it is only meaningful after
                // executeBusiness has run.
                Result result = (Result) object.getBusinessObject();
                return result;
        }
}
