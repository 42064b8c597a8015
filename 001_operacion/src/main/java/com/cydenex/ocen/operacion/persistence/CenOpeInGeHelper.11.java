package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.UtilReport;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

/**
 * Static helpers for incidencias: they read an incidencia's details, write its log entries
 * (apuntes) and send its report by mail. No method here commits, so the caller owns the
 * transaction on the connection it passes.
 */
public class CenOpeInGeHelper {





    /**
     * Moves every change-history row of group idGrupo under oldIdCambio to the new incidencia and
     * cambio, stamping the user and the date. Each row is updated on its own.
     */
    private static void switchHistoricoGrupo(Connection con, CenOpeInGeDesagrupacionData data, long idGrupo, long newIdIncidencia, long oldIdCambio, long newIdCambio, Date dFechaActual) throws SQLException, GcgcCorruptedRegisterException{
		CenopeIngeCambiosDet cambio;
		Vector v = CenopeIngeCambiosDet.search(con,"ID_INGE_DETALLE=" + idGrupo + " AND ID_INGE_CAMBIOS_INC=" + oldIdCambio,"");
		for (int i=0; i< v.size();i++){//por cada uno que tenga un historico del punto
			cambio=((CenopeIngeCambiosDet)v.elementAt(i));
			cambio.setIdIngeIncidencia(newIdIncidencia);
			cambio.setIdIngeCambiosInc(newIdCambio);
			cambio.setCodUsuarioAct(data.getCodigoUsuarioAct());
			cambio.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
			cambio.update(con);
		}
	}
    
    /**
     * Appends one element per detail to each caller vector in the same order, so index i of
     * nombres matches index i of grupos. The vectors are left untouched when search returns null.
     */
    public static void getDetallesIncidencia(Connection conn, long lIdIncidencia, Vector nombres, Vector grupos)
	throws SQLException{

		String where = new String("ID_INGE_INCIDENCIA = ");
		where = where + lIdIncidencia;
		String sAux = null;
		Vector vResul = CenopeIngeDetalle.search(conn,where,"");
		if (vResul == null)
			return;
		int iTam = vResul.size();
		for (int i = 0; i < iTam; i++){
			sAux = new String (((CenopeIngeDetalle)(vResul.elementAt(i))).getCodIngeDetalleUsu());
			nombres.addElement(sAux);
			
			sAux = new String (((CenopeIngeDetalle)(vResul.elementAt(i))).getCodNodoAsociado());
			grupos.addElement(sAux);
		}	
	}


    /**
     * Same as above, and also appends each detail id as a decimal string, kept parallel to the
     * other two vectors.
     */
    public static void getDetallesIncidencia(Connection conn, long lIdIncidencia, Vector nombres, Vector grupos, Vector vIdIngeDetalle)
	throws SQLException{

		String where = new String("ID_INGE_INCIDENCIA = ");
		where = where + lIdIncidencia;
		String sAux = null;
		Vector vResul = CenopeIngeDetalle.search(conn,where,"");
		if (vResul == null)
			return;
		int iTam = vResul.size();
		for (int i = 0; i < iTam; i++){
			sAux = new String (((CenopeIngeDetalle)(vResul.elementAt(i))).getCodIngeDetalleUsu());
			nombres.addElement(sAux);
			
			
			sAux = new String (((CenopeIngeDetalle)(vResul.elementAt(i))).getCodNodoAsociado());
			grupos.addElement(sAux);
			
			sAux = Long.toString(((CenopeIngeDetalle)(vResul.elementAt(i))).getIdIngeDetalle());
			vIdIngeDetalle.addElement(sAux);
		
		}	
	}


    /**
     * Builds log entries for an incidencia, and does nothing unless grupos is non-null. grupos and
     * nombres must be parallel, because nombres.elementAt(i) is read for the same i as grupos. It
     * can insert one entry per distinct reference installation, one entry for the element found
     * through the parameter lookup, and one entry for the dem element.
     */
    public static void insertRegisterEventLog(Connection conn, CenopeIngeIncidencias inc,
      CenOpeRqHeaderData data,
      Vector grupos,
      Vector nombres)
      throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest {
      Timestamp maxEstado = null;
      Vector vRelat = null;
      Vector vecDesc = null;
      Vector vecDescNodo = new Vector();
      Vector vecDescGrupos = new Vector();
      CenopeIngeEstados comRelatInge = null;
      CenOpeRelaApuntesData relaApuntes = null;
      String where = null;
      String whereEst = null;
      String sDesc = null;
      String sDescParcial = null;
      long lEstado = 0;
      String sGrupos = null;
      String sCode = null;
      CenopeIngeConfEstMail confEstMail;
      String idSecuencialElemDem = null;
      GcqsQuerySystem querySystem = null;
      ResultSet rs = null;
      boolean booRelaGrupo = false;
      boolean booRelaGrupoDem = false;
      Hashtable tablaInstRef = new Hashtable();
      List vRelat2 = null;
      String _szBundleClassName =
       "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
      Language language = data.getLanguage();
      Country country = data.getCountry();
      ResourceBundle resourceBundle =
       ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode() , country.getCountryCode()));
      java.sql.Date dFecActual = null;

      dFecActual = CenOpeComunHelper.getSystemDate(data);

      comRelatInge = CenopeIngeEstados.read(conn, inc.getIdIngeEstado());
      whereEst = "ID_INGE_INCIDENCIA = " +inc.getIdIngeIncidencia();
      // The latest state time of the incidencia. If it has no states yet, the system date is used
      // instead.
      Object maxEstadoTmp = CenopeIngeRelEstInc.maxByCriteria(conn, whereEst, "FEC_HOR_ESTADO_TS");
      if(maxEstadoTmp != null){
    	  maxEstado = new Timestamp(((java.sql.Date)maxEstadoTmp).getTime());
      }else{
    	  maxEstado = new Timestamp(dFecActual.getTime());
      }  

      relaApuntes = new CenOpeRelaApuntesData();
      relaApuntes.setCodTipoApunte(new String("IG"));
      lEstado = inc.getIdIngeEstado();
      // State 1 gets rela state 8 and an open end. Any other state gets 9 and an end equal to
      // maxEstado.
      if (lEstado == 1)
       {
         relaApuntes.setIdRelaEstados(8);
         relaApuntes.setNullFecHorFin();
       }
      else
       {
         relaApuntes.setIdRelaEstados(9);
         relaApuntes.setFecHorFinExtended(new java.sql.Date(maxEstado.getTime()));
       }

      // Entry time and start time both come from maxEstado, so for states other than 1 the start
      // equals the end.
      relaApuntes.setFecHorApunteExtended(new java.sql.Date(maxEstado.getTime()));

      relaApuntes.setFecHorIniExtended(new java.sql.Date(maxEstado.getTime()));

      relaApuntes.setCodUsuario(inc.getCodUsuarioAct());

      if (grupos != null)
       {
         try
         {
           vecDesc = CenOpeComunHelper.getElementDesc(inc.getCodNodoAsociado(), data);
           vecDescNodo = (Vector)vecDesc.elementAt(1);
           String nombreInstalacion = (String)vecDescNodo.elementAt(0);
           sDesc = new String("");
           sGrupos = new String("");
           sCode = new String("");
           sDescParcial = new String("");
           String sGrupo = null;


           for (int i = 0; i < grupos.size(); i++)
            {
              sGrupo = (String)grupos.elementAt(i);
              // Group codes are put inside a SQL string literal, so single quotes are doubled
              // first. For example, O'X becomes O''X.
              String sGrupoLiteral = quoteLiteral(sGrupo);
              where = "COD_NODO_ASOCIADO = '" + sGrupoLiteral + "' AND ID_INGE_ESTADO = " + inc.getIdIngeEstado();
              vRelat = CenopeIngeConfigEstados.search(conn, where, "");

              where = new String("COD_NODO_ASOCIADO = '");
              where = where + sGrupoLiteral + "' AND ID_INGE_ESTADO = " + inc.getIdIngeEstado();

              vRelat2 = CenopeIngeConfEstMail.search(conn, where, "");

              // The flag picks which configuration table decides. With the flag off, a group
              // counts when CenopeIngeConfigEstados has a row for its node and the current state.
              // With the flag on, CenopeIngeConfEstMail must have such a row. Only groups that
              // count enter the text.
              if (((!CenOpeShared.getOpeDegeIngeActConfEstMail() && (vRelat != null) && (vRelat.size() > 0))
               || (CenOpeShared.getOpeDegeIngeActConfEstMail() && !vRelat2.isEmpty())))
               {
                 vecDesc = CenOpeComunHelper.getElementDesc(sGrupo, data);
                 vecDescGrupos = (Vector)vecDesc.elementAt(1);

                 // The first group that counts writes the prefix, and later groups add ", "
                 // separators. With groups G1 and G2 and names C1 and C2, the result is
                 // "AssociatedNode: N Unit: G1, G2 Code: C1, C2 Status: S", with the labels and
                 // state translated.
                 if (sDesc.compareTo("") == 0)//Variable auxiliar para identificar la instalacion y los grupos
                  {
                    sDesc = sDesc + ((CenOpeResourceBundle)resourceBundle).getString("AssociatedNode") + ": "
                      + nombreInstalacion + " " + ((CenOpeResourceBundle)resourceBundle).getString("Unit") + ": ";
                  }
                 else
                  {
                    sGrupos = sGrupos + ", ";
                    sCode = sCode + ", ";
                  }

                 sGrupos = sGrupos + (String)vecDescGrupos.elementAt(0);
                 sCode = sCode + (String)nombres.elementAt(i);
                 
                 // Only the first configuration row is consulted. If several groups carry the dem
                 // flag, idSecuencialElemDem keeps the last one.
                 if (!CenOpeShared.getOpeDegeIngeActConfEstMail() && (vRelat.size() > 0))
                  {
                    if (((CenopeIngeConfigEstados)vRelat.elementAt(0)).getIndRelatorio())
                     {
                       booRelaGrupo = true;
                     }

                    if (((CenopeIngeConfigEstados)vRelat.elementAt(0)).getIndRelatorioDem())
                     {
                       booRelaGrupoDem = true;
                       idSecuencialElemDem = sGrupo;
                     }
                  }
                 else if (CenOpeShared.getOpeDegeIngeActConfEstMail() && !vRelat2.isEmpty())
                  {
                    confEstMail = ((CenopeIngeConfEstMail)vRelat2.get(0));
                    if (confEstMail.getIndEnvioLibro())
                     {
                       booRelaGrupo = true;
                     }
                  }
               }
            }

           // sDesc is non-empty only when at least one group counted.
           if ((sDesc != null) && (sDesc.equals("") == false))
            {
              sDesc = sDesc + sGrupos + " " + ((CenOpeResourceBundle)resourceBundle).getString("Code") + ": " + sCode
               + " " + ((CenOpeResourceBundle)resourceBundle).getString("Status") + ": "
               + CenBdiLanguagesHelper.translate(conn, comRelatInge.getDesEstado(), language.getLanguageCode());

              // sDescParcial stays "" unless some group that counts has its flag set, and in that
              // case the per-installation entries below are skipped.
              if (booRelaGrupo)
               {
                 sDescParcial = new String(sDesc);
               }
            }

           if ((sDescParcial != null) && (sDescParcial.equals("") == false) && (grupos != null) && (grupos.size() > 0))
            {
              String sCodInst = null;
              String sCodInstRef = null;

              relaApuntes.setDesApunte(sDescParcial);

              // booRelaGrupo is already true here, so the loop runs over every group, including
              // groups skipped in the loop above. tablaInstRef keeps one entry per reference
              // installation when several groups share one.
              for (int i = 0; (i < grupos.size()) && (booRelaGrupo == true); i++)
               {
                 sCodInst = (String)grupos.elementAt(i);
                 sCodInstRef = new String(String.valueOf(CenOpeComunHelper.findRefNode(7L, sCodInst, data)));
                 if (tablaInstRef.containsKey(sCodInstRef) == false)
                  {
                    // relaApuntes is reused for every insert in this method. Each insert first
                    // overwrites installation, aux id and equipment, and later inserts also reset
                    // the description.
                    relaApuntes.setCodInstalacion(sCodInstRef);
                    relaApuntes.setIdApunteAux(inc.getIdIngeIncidencia());
                    relaApuntes.setCodEquipoAfectado(inc.getCodNodoAsociado());
                    CenOpeRelaHelper helper = new CenOpeRelaHelper();
                    helper.insertRelaApuntes(data, relaApuntes);  
                    tablaInstRef.put(sCodInstRef, "1");
                  }
               }
            }

           // The general entry is written only when the state has IndRelatorioDg set. It takes two
           // lookups: parameter "1000" gives codigo, then codigo gives ID_SECUENCIAL_ELEMENTOS. An
           // empty result from either lookup raises BusinessRuleException -100.
           if (((sDesc != null) && (sDesc.equals("") == false))
            && ((comRelatInge != null) && comRelatInge.getIndRelatorioDg()))
            {
              relaApuntes.setDesApunte(sDesc);
              String idSecuencial = null;
              String codigo = null;
              Vector vArguments = new Vector(1);
              Vector vArgumentsForQuery = new Vector(1);
              vArgumentsForQuery.addElement("1000");
              vArguments.addElement(vArgumentsForQuery);
              String sMethodName = "CENOPE_MET_BDI_COD_PARAM";
              querySystem =
               new GcqsQuerySystem(sMethodName, vArguments, data.getUser().getId(), data.getUser().getName(), data.getProfile().getId(),
               data.getLanguage().getLanguageCode(), data.getCountry().getCountryCode());
              querySystem.setConnection(conn);
              querySystem.execute();
              Vector vResults = querySystem.getResults();
              Vector vAux = (Vector)vResults.elementAt(0);
              String name = (String)vAux.elementAt(0);
              if (name.equals("CENOPE_QRY_BDI_COD_PARAM") && (vAux.elementAt(1) != null))
               {
                 rs = (ResultSet)vAux.elementAt(1);
                 if (rs.next())
                  {
                    codigo = rs.getString("CODIGO");
                  }

                 if (rs != null)
                  {
                    rs.close();
                  }
               }

              if ((codigo == null) || codigo.equals(""))
               {
                 Object errores[] =
                 {"CODIGO"};
                 throw new BusinessRuleException(
                   ((CenOpeResourceBundle)resourceBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
               }

              //Se ejecuta 2da QUERY
              vArgumentsForQuery.clear();
              vArguments.clear();
              vArgumentsForQuery.addElement(codigo);
              vArguments.addElement(vArgumentsForQuery);
              sMethodName = "CENOPE_MET_COD_TIPO_ELEMENTO";
              querySystem =
               new GcqsQuerySystem(sMethodName, vArguments, data.getUser().getId(), data.getUser().getName(), data.getProfile().getId(),
               data.getLanguage().getLanguageCode(), data.getCountry().getCountryCode());
              querySystem.setConnection(conn);
              querySystem.execute();
              vResults = querySystem.getResults();
              vAux = (Vector)vResults.elementAt(0);
              name = (String)vAux.elementAt(0);
              if (name.equals("CENOPE_QRY_COD_TIPO_ELEMENTO") && (vAux.elementAt(1) != null))
               {
                 rs = (ResultSet)vAux.elementAt(1);
                 if (rs.next())
                  {
                    idSecuencial = rs.getString("ID_SECUENCIAL_ELEMENTOS");
                  }

                 if (rs != null)
                  {
                    rs.close();
                  }
               }

              if ((idSecuencial == null) || idSecuencial.equals(""))
               {
                 Object errores[] =
                 {"ID_SECUENCIAL_ELEMENTOS"};
                 throw new BusinessRuleException(
                   ((CenOpeResourceBundle)resourceBundle).getString("RegisterNotFound", errores), -100);
               }

              relaApuntes.setCodInstalacion(idSecuencial);
              relaApuntes.setIdApunteAux(inc.getIdIngeIncidencia());
              relaApuntes.setCodEquipoAfectado(inc.getCodNodoAsociado());
              CenOpeRelaHelper helper = new CenOpeRelaHelper();
              helper.insertRelaApuntes(data, relaApuntes);  
            }

           // Skipped without error when no dem element id is found for the chosen group.
           if ((sDesc != null) && (sDesc.equals("") == false) && (booRelaGrupoDem == true))
            {
              String idSecuencialDem = null;
              CenOpeRelaHelper helper = new CenOpeRelaHelper();
              idSecuencialDem = helper.getIdSecuencialElemDem(data,conn, idSecuencialElemDem);
              if (idSecuencialDem != null)
               {
                 relaApuntes.setDesApunte(sDesc);
                 relaApuntes.setCodInstalacion(idSecuencialDem);
                 relaApuntes.setIdApunteAux(inc.getIdIngeIncidencia());
                 relaApuntes.setCodEquipoAfectado(inc.getCodNodoAsociado());
                 helper.insertRelaApuntes(data,relaApuntes);
               }
            }
         }
        finally
         {
           // Runs on every exit, including the BusinessRuleException throws above.
           if (querySystem != null)
            {
              querySystem.closeStatements();
            }
         }
       }

    }


    /**
     * Doubles each single quote for use inside a quoted SQL literal. Null is returned as null.
     */
    private static String quoteLiteral(String value) {
        return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Uses only the first relation row. The descargo header is loaded only while
     * getIdDegeDescargo() is 0, so later calls for other groups only add a detail.
     */
    private static void cargarDatosDesagrupar(Connection conn, CenOpeDegeData data,long lIdIngeDetalle,String usuarioact,Date dFechaActual) throws SQLException {

		String where = new String("ID_INGE_DETALLE = ")+lIdIngeDetalle;
		CenopeDegeIngeRel rel;
		CenopeDegeDetalle det;
		CenopeDegeDescargos desc;
		Vector vMotiv = new Vector();

		Vector vRes = CenopeDegeIngeRel.search(conn,where,"");
		if (vRes != null && vRes.size()>0 ){//Si existe algun descargo asociado al grupo de la incidencia
			rel =(CenopeDegeIngeRel)vRes.elementAt(0);
			CenOpeDegeData._DescargoData descargo;
			if (data.getIdDegeDescargo()==0 ){//Si no se cargo ya el descargo (Deberian ser todos el mismo)
	            det = CenopeDegeDetalle.read(conn, rel.getIdDegeDetalle());
	            desc = CenopeDegeDescargos.read(conn,det.getIdDegeDescargo());
	            data.setIdDegeDescargo(desc.getIdDegeDescargo());
	            vMotiv.addElement(desc.getCodMotivacion());
	            data.setCodMotivacionReg(vMotiv);
	            data.setCodUsuarioAct(new String( usuarioact));
	            java.sql.Date dFechaActualISF = new java.sql.Date(dFechaActual.getTime());
	            data.setFecHorAct(dFechaActualISF);
	            data.setOptimistLock(desc.getOptimistLock());
			}
            descargo = new CenOpeDegeData._DescargoData();
            descargo.setIdDegeDetalle(rel.getIdDegeDetalle());
            data.getDetalle().addElement(descargo);
		}//Fin if (vRes != null && vRes.size()>0 )
	}

    /**
     * Does nothing when the descargo no longer exists. The id list is filled by the callee and not
     * read here.
     */
    private static void desagruparDege(Connection conn, CenOpeDegeData data, CenOpeRqHeaderData header)
                                throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException {

        CenopeDegeDescargos descDb = CenOpeDegeHelper.existDege(conn, data.getIdDegeDescargo());
        if(descDb == null) { //No existe el descargo.
            return;
        }
        Vector listaIds = null;
        listaIds = new Vector();
        CenOpeDegeHelper.disagroupDescargosGeneracion(conn, descDb, data, header, listaIds); //El Vector de los identificadores de las solicitudes de descargo no lo usamos; se pasa un Vector vacio que rellenara.
    }




//funcion que devuelve un booleano indicando si existe algun descargo para una incidencia y
//si es asi, devuelve el o los identificadores de los descargo en la lista que se le pasa como parametro
    private static boolean existDege(long _idIngeIncidencia, ArrayList _listDege, CenOpeRqHeaderData _header)
                              throws GcqsQuerySystemException, SQLException
    {
      Vector vQueries = new Vector();
      Vector vArguments = new Vector();
      ResultSet rs = null;
      GcqsQuerySystem querySystem = null;

      try
       {
         vArguments.addElement(String.valueOf(_idIngeIncidencia));
         vQueries.addElement(vArguments);

         String sMethodName = "CENOPE_MET_INGE_DEGE_ASOC";
         querySystem =
          new GcqsQuerySystem(sMethodName, vQueries, _header.getUser().getId(), _header.getUser().getName(), _header.getProfile().getId(),
          _header.getLanguage().getLanguageCode(), _header.getCountry().getCountryCode());
         querySystem.setConnection(_header.getConn());
         querySystem.execute();
         Vector vResults = querySystem.getResults();
         if (vResults.size() > 0)
          {
            Vector vQuery = (Vector)vResults.elementAt(0);
            String queryName = (String)vQuery.elementAt(0);
            if (queryName.equals("CENOPE_QRY_INGE_DEGE_ASOC") && (vQuery.elementAt(1) != null))
             {
               rs = (ResultSet)vQuery.elementAt(1);

               while (rs.next())
                {
                  _listDege.add(new Long(rs.getLong("ID_DEGE_DESCARGO")));
                }
             }
          }
       }
      finally
       {
         if (querySystem != null)
          {
            querySystem.closeStatements();
          }
         if (rs != null)
          {
            rs.close();
          }
       }

      // _listDege is appended to and never cleared, so this also returns true when the caller
      // passed a list that already held ids.
      if (_listDege.size() == 0)
       {
         return false;
       }

      return true;
    }


    

    /**
     * Orders Vectors ascending by the Timestamp at index 1, and equal times compare as 0. Any
     * element without a Timestamp at index 1 makes the cast throw.
     */
    static public class ComparadorIngeTramos implements Comparator{
        public int compare(Object o1,Object o2){
            Timestamp fecha1 = (Timestamp)((Vector)o1).elementAt(1);
            Timestamp fecha2 = (Timestamp)((Vector)o2).elementAt(1);
            int comparacion = 0;
            if (fecha1.before(fecha2))
                comparacion = -1;
            else if (fecha1.after(fecha2))
                comparacion = 1;
            return comparacion;
        }
    }
        
    /**
     * Maps each mail failure to BusinessRuleException -100 with a localized message. errorBundle
     * must be a CenOpeResourceBundle for the cast to succeed.
     */
    public void sendReport(CenOpeRqHeaderData header, CenOpeInGeReportData reportData, ResourceBundle errorBundle) 
                    throws BusinessRuleException {
        try{
            UtilReport.sendInforme(reportData.getReceivers(),reportData.getReport(),reportData.getSenderMail(),reportData.getSubject(),reportData.getBody());
            }catch (FileNotFoundException e){
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FileNotFound"), -100);
            }catch(AddressException e1){
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("WrongEmailAddress"), -100);
            }catch (MessagingException e2){
                 throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MailNotSent"), -100);
            }
        }
    
    public void sendReport(CenOpeRqHeaderData header, CenOpeInGeReportData reportData,ResourceBundle errorBundle,String sCodIncidencia)
                    throws BusinessRuleException {
        try{
            String sInforme = "";
            String sLocal = "";
            String sRemoto = "";
            int indice = 0;
            
            sInforme = reportData.getReport();
            // When logo export is on, the first occurrence of the local logo path is replaced by
            // the URL built from three parts. For example, with path P and URL U, "src='./P'"
            // becomes "src='U'".
            if (CenOpeShared.getOpeLogoReportExport()){
                sLocal = CenOpeShared.getOpePathLogo();
                indice = sInforme.indexOf(sLocal);
                if (indice > -1){
                    sRemoto = CenOpeShared.getOpeUrlLogo1();
                    sRemoto = sRemoto + CenOpeShared.getOpeUrlLogo2();
                    sRemoto = sRemoto + CenOpeShared.getOpeUrlLogo3();
                    // The indice >= 2 check keeps the substring start from going negative.
                    // Including the "./" prefix makes it part of the text that gets replaced.
                    if (indice >= 2 && sInforme.substring(indice - 2, indice).equals("./"))
                        sLocal = "./" + sLocal;
                    sInforme = sInforme.replaceFirst(sLocal, sRemoto);
                }
            }
            
            // Same as the plain overload, but also tags the mail with the incidencia code.
            UtilReport.sendInforme(reportData.getReceivers(),sInforme,reportData.getSenderMail(),reportData.getSubject(),reportData.getBody(),"Incidencia",sCodIncidencia);
            }catch (FileNotFoundException e){
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FileNotFound"), -100);
            }catch(AddressException e1){
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("WrongEmailAddress"), -100);
            }catch (MessagingException e2){
                 throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MailNotSent"), -100);
            }
        }
}
