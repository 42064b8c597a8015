package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaAltaApINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaAltaApOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaAltaApINRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

public final class CenOpeInsertApunte extends CenOpeStandardService {

  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }


  protected final void executeBusiness(ExecuteObject p_eoInput)
  throws CenBusinessRuleException {
    executeBusinessImpl(p_eoInput);
  }




  protected final Result getResult(ExecuteObject p_eoInput)
  throws CenBusinessRuleException {

    // Get the result instance
    final Result RESULT = (Result) p_eoInput.getBusinessObject();
    return RESULT;
  }



  private void executeBusinessImpl(ExecuteObject p_eoInput)
    throws CenBusinessRuleException {
    // Get the REQUEST
    final CenOpeRelaAltaApINRequestDOMImpl REQUEST =
      (CenOpeRelaAltaApINRequestDOMImpl) p_eoInput.getRequest();
    try {
       insert(REQUEST,p_eoInput);

} catch (InvalidRequest e) {
      final String Key = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(p_eoInput.
        getBundleValue("InvalidXMLFormat"),
        new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e,
        _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);

    } catch (InvalidResult e) {
      final String Key = "InvalidXMLFormat";
      final String MESSAGE = String_helper.format(p_eoInput.
        getBundleValue("InvalidXMLFormat"),
        new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e,
        _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
    }
  }

  private final void insert
  (CenOpeRelaAltaApINRequestDOMImpl p_eoInput, ExecuteObject p_eoInput1)
    throws InvalidRequest, CenBusinessRuleException, InvalidResult {
    insertApunteList(p_eoInput,p_eoInput1);
  }

  private final long insertApunte(ICenOpeRelaAltaApINRequest.Apunte p_eoInput,
  ExecuteObject p_eoInput1)
    throws CenBusinessRuleException {
    CenopeRelaApuntes   apunteman=null;
    String stragm;
    String sDespacho = "1";
    String str_insta;
    String str_usuario;
    String str_elemento;
    String str_coment;
    String strFini;
    Date daFini;
    boolean bo_ind_rele =false;
    Timestamp tsFini;
    long lo_res = -1;

    try{
         stragm = CenOpeShared.getTipoApunteManual();
         str_insta = p_eoInput.getCodNodoAsociado();
         str_usuario = "= '" + escapeSql(p_eoInput.getUsuario()) + "'";
	 if (str_usuario.equals("= ''")) str_usuario = "is null";

         str_elemento = "= '" + p_eoInput.getElemento() + "'";
	 if (str_elemento.equals("= ''")) str_elemento = "is null";

         str_coment  = p_eoInput.getComentario();

         tsFini = new Timestamp (p_eoInput.getFInicioAp().getTime());
         strFini  = tsFini.toString().substring(0,19);

         daFini = p_eoInput.getFInicioAp();
         if(daFini.toString().equals("Mon Jan 01 00:00:00 CET 1900"))
             daFini = null;

         StringBuffer  sWhere  = new StringBuffer();

         if ("0".equals(str_insta)) {
           sWhere.append(" COD_EQUIPO_AFECTADO is null ");
         } else {
           sWhere.append(" COD_EQUIPO_AFECTADO = '" + escapeSql(p_eoInput.getCodNodoAsociado()) + "' ");
         }
         sWhere.append(" AND COD_USUARIO  " + str_usuario + " ");
         if(daFini != null){
             sWhere.append(" AND FEC_HOR_INI  = TO_DATE('" + strFini +
	                      "','YYYY-MM-DD HH24:MI:SS')");
         }
         sWhere.append(" AND COD_TIPO_APUNTE  = '" + stragm + "' ");
         sWhere.append(" AND DES_APUNTE = '" + escapeSql(p_eoInput.getComentario())+ "' ");
         sWhere.append(" AND DES_DESCRIPCION  = '" + escapeSql(p_eoInput.getActividad()) + "' ");

         Vector vSearch = new Vector();
         vSearch = CenopeRelaApuntes.search(p_eoInput1.getConnection(),
                                          sWhere.toString(), "");
         final int _SIZE = vSearch.size();

         if (_SIZE==0) {
           apunteman = new  CenopeRelaApuntes();

           apunteman.newId(p_eoInput1.getConnection());

         apunteman.setCodInstalacion("1");

         apunteman.setCodUsuarioAct(String.valueOf(p_eoInput1.getRequest().
                                          getUser().getId()));

        String elemento = p_eoInput.getElemento();
        if (str_insta.equals("0")) {
           apunteman.setNullCodEquipoAfectado();
        } else {
         apunteman.setCodEquipoAfectado(str_insta);
        }

        apunteman.setIdRelaEvAct(p_eoInput.getCodActividad());

        apunteman.setIndRelevante(bo_ind_rele);
        apunteman.setIdRelaEstados(9);

        if (daFini != null) {
          apunteman.setFecHorIniExtended(new java.sql.Date(daFini.getTime()));
        } else {
          apunteman.setNullFecHorIni();
        }

        apunteman.setNullFecHorFin();

        apunteman.setCodUsuario(p_eoInput.getUsuario());
        apunteman.setCodTipoApunte(stragm);

        // Truncate overly long comments
        if (str_coment.length() >= 3900) {
            str_coment = str_coment.substring(0,3900);
        }
        apunteman.setDesApunte(str_coment);

        apunteman.setDesDescripcion(p_eoInput.getActividad());

        apunteman.setIndIncidencia(false);
        apunteman.setIndCorregido(false);
        apunteman.setIndAlarma(false);

        apunteman.setOptimistLock(1);

        // Introducir fecha y hora de inserción
        apunteman.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
        apunteman.setFecHorApunteExtended(new java.sql.Date(new Date().getTime()));

        apunteman.insert(p_eoInput1.getConnection());

        lo_res = apunteman.getIdRelaApuntes();

         } else {
           lo_res = -1;
         }
        }

     catch (InvalidRequest e) {
              final String Key = "InvalidXMLFormat";
              final String MESSAGE =
                String_helper.format(p_eoInput1.getBundleValue(
                  "InvalidXMLFormat"), new Integer(_INPUT));
              throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);



     } catch (SQLException e) {
       _logInstance.error(
         "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
         + "Error [" + e.toString() + "]");

       final String KEY = "ErrorWhileOperatingDatabase";
       final String MESSAGE = p_eoInput1.getBundleValue(KEY);
       throw Exception_helper.convertToCenBusinessRuleException(e,
         _ERROR_BUSSINES_CODE, KEY, MESSAGE);
     }



return lo_res;
  }

  // Escapes single quotes for use inside an SQL string literal
  private static String escapeSql(String value) {
    return value == null ? null : value.replace("'", "''");
  }


  private final void insertApunteList(CenOpeRelaAltaApINRequestDOMImpl p_eoInput,
    ExecuteObject object)
    throws CenBusinessRuleException {
    long lIdSecApunte = -1;
    try {
      final CenOpeRelaAltaApOUTResultDOMImpl RESULT =
        new CenOpeRelaAltaApOUTResultDOMImpl();
      RESULT.setUser(object.getRequest().getUser());



  // Alta masiva de apuntes

  if (p_eoInput != null)
    {
      final int NUM_ELEM = p_eoInput.getApunteCount();
      for (int i = 0; i < NUM_ELEM; ++i)
        {
          ICenOpeRelaAltaApINRequest.Apunte   apunte = p_eoInput.getApunte(i);
          lIdSecApunte  = insertApunte(apunte, object);
          RESULT.addIdApunte(lIdSecApunte);
          object.setBusinessObject(RESULT);
          object.commit();
        }
    }


    } catch (InvalidRequest e) {
              final String Key = "InvalidXMLFormat";
              final String MESSAGE =
                String_helper.format(object.getBundleValue(
                  "InvalidXMLFormat"), new Integer(_INPUT));
              throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);

     }catch (InvalidResult e) {
          final String Key = "InvalidXMLFormat";
          final String MESSAGE =
            String_helper.format(object.getBundleValue(
              "InvalidXMLFormat"), new Integer(_INPUT));
          throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);

         }
  }








  private static Log _logInstance = Log.getInstance();
  private static final int _INPUT = 0;
  private static final int _ERROR_BUSSINES_CODE = -100;
  private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  public static final int _ID_ERROR_CAUSA_ASSOCIATED_INGE = 1;

}
