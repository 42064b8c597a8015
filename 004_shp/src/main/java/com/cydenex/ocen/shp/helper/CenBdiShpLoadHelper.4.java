package com.cydenex.ocen.shp.helper;
import com.cydenex.ocen.shp.persistence.CenshpCorrelacion;
import com.cydenex.ocen.shp.persistence.CenshpTanque;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Reads correction values from correlation tables, either by exact match or by linear
 * interpolation between neighbouring rows.
 */
public class CenBdiShpLoadHelper {

    /**
     * Obtiene un valor de correccion de una tabla de correlacion,
     * interpolando cuando no hay una coincidencia exacta.
     * 
     * */
    public static double correctionValueMed( CenRqHeaderData cenHData, ResourceBundle icoResourceBundle,
            long lLoadId, long lIdTabla, double dFirstValue, double dSecondValue, int iType )
            throws BusinessRuleException
    {
        CenshpCorrelacion correlacionData       = null;
        CenshpCorrelacion correlacionMinData    = null;
        CenshpCorrelacion correlacionMaxData    = null;
        Vector vListData                        = null;
        ArrayList aListInter                    = null;
        Log cenL                                = null;
        double dValueCorrec                     = 0.0;
        double dTempCorrec1                     = 0.0;
        double dTempCorrec2                     = 0.0;
        double x1                               = 0.0;
        double x2                               = 0.0;
        double y1                               = 0.0;
        double y2                               = 0.0;
        double temp1                            = 0.0;
        double temp2                            = 0.0;

        int iNumData                            = 0;
        int iNumInter                           = 0;

        String szQuery                          = "";
        String szEntrada1                       = "";
        String szEntrada2                       = "";
        String szValor                          = "";


        cenL = Log.getInstance();
        try
        {

            //Una sola entrada
            if(iType == 5)
            {

                // Exact case: a row whose DATO_ENTRADA1..DATO_ENTRADA2 range contains dFirstValue,
                // with the first such row used. Stored values are scaled by 1000, so a stored 2500
                // yields 2.5.
                vListData =  CenshpCorrelacion.search(cenHData.getConn(), "ID_CORRELACION = "+ lIdTabla +" AND DATO_ENTRADA1<= "+ dFirstValue +" AND DATO_ENTRADA2>= " + dFirstValue + "",null);
                iNumData = vListData.size();


                // Si se encontro informacion.
                if (iNumData != 0) {
                    correlacionData = (CenshpCorrelacion) vListData.elementAt(0);
                    dValueCorrec = correlacionData.getValor()/1000.00;
                }
                else{

                    // Obtenemos un valor intermedio

                    szQuery = "select max(valor) from censhp_correlacion where ID_CORRELACION = "+ lIdTabla +" AND DATO_ENTRADA1<= "+ dFirstValue +" AND DATO_ENTRADA2<= " + dFirstValue + "";
                    aListInter = DynamicQueryObject.executeTempSentence(cenHData.getConn(),szQuery,false);

                    iNumInter = aListInter.size();

                    // Only the last row's text is kept.
                    for( int z = 0; z<iNumInter ; z++ )
                    {
                        RegOutBD reg = (RegOutBD)aListInter.get(z);
                        szValor = reg.getString();
                    }

                    // If both fallbacks give empty text, the result stays 0.0.
                    if(!szValor.equals(""))
                        dValueCorrec = new Double(szValor)/1000.00;
                    else{

                        szQuery = "select min(valor) from censhp_correlacion where ID_CORRELACION = "+ lIdTabla +" AND DATO_ENTRADA1>= "+ dFirstValue +" AND DATO_ENTRADA2>= " + dFirstValue + "";
                        aListInter = DynamicQueryObject.executeTempSentence(cenHData.getConn(),szQuery,false);

                        iNumInter = aListInter.size();

                        for( int z = 0; z<iNumInter ; z++ )
                        {
                            RegOutBD reg = (RegOutBD)aListInter.get(z);
                            szValor = reg.getString();
                        }

                        if(!szValor.equals(""))
                            dValueCorrec = new Double(szValor)/1000.00;

                    }

                }


            }

            //Dos entradas
            else{

                // Picks the corner rows around the point. The nearest first-input values at or
                // below and at or above dFirstValue are found, and the same for dSecondValue. Rows
                // whose two inputs are among those are kept, sorted by second input and then
                // first. Exact hits make a pair collapse, giving 1, 2 or 4 rows. Any other row
                // count leaves the result at 0.0.
                szQuery = "select e.dato_entrada1, e.dato_entrada2, e.valor from " +
                        "(select max(dato_entrada1) as minEntrada1 from censhp_correlacion where id_correlacion = "+ lIdTabla +" and dato_entrada1 <= " + dFirstValue + ") a, " +
                        "(select min(dato_entrada1) as maxEntrada1 from censhp_correlacion where id_correlacion = "+ lIdTabla +" and dato_entrada1 >= " + dFirstValue + ") b, " +
                        "(select max(dato_entrada2) as minEntrada2 from censhp_correlacion where id_correlacion = "+ lIdTabla +" and dato_entrada2 <= " + dSecondValue + ") c, " +
                        "(select min(dato_entrada2) as maxEntrada2 from censhp_correlacion where id_correlacion = "+ lIdTabla +" and dato_entrada2 >= " + dSecondValue + ") d, " +
                        "censhp_correlacion e " +
                        "where e.id_correlacion = "+ lIdTabla +" " +
                        "and e.dato_entrada1 in (a.minEntrada1, b.maxEntrada1) " +
                        "and e.dato_entrada2 in (c.minEntrada2, d.maxEntrada2) " +
                        "order by 2, 1";

                aListInter = DynamicQueryObject.executeTempSentence(cenHData.getConn(),szQuery,false);

                iNumInter = aListInter.size();

                for( int s = 0; s<iNumInter ; s++ )
                {

                    RegOutBD reg = (RegOutBD)aListInter.get(s);
                    // These three reads follow the column order of the select above, so the two
                    // must stay aligned.
                    szEntrada1 = reg.getString();
                    szEntrada2 = reg.getString();
                    szValor = reg.getString();

                    // A single row means both inputs matched exactly. Unlike the single-input
                    // path, two-input values are not divided by 1000.
                    if(iNumInter == 1)
                        dValueCorrec = new Double(szValor);

                    if( iNumInter == 2 && s == 0){
                        x1 = new Double(szEntrada1);
                        temp1 = new Double(szEntrada2);
                        y1 = new Double(szValor); //Valor
                    }
                    else if( iNumInter == 2 && s == 1){
                        x2 = new Double(szEntrada1);
                        temp2 = new Double(szEntrada2);
                        y2 = new Double(szValor);
                        // With two rows, equal first inputs mean dFirstValue matched exactly, so
                        // only the second input is interpolated. Example: (10,20,100) and
                        // (10,30,200) with dSecondValue 25 give 150.
                        if(Double.compare(x1, x2) == 0){ // Hacer interpolacion lineal para la segunda entrada
                            x1 = temp1;
                            x2 = temp2;
                            dValueCorrec = y1 + (y2 - y1) * (dSecondValue - x1)/(x2 - x1);
                        }
                        else // Hacer interpolacion lineal para la primera entrada
                            dValueCorrec = y1 + (y2 - y1) * (dFirstValue - x1)/(x2 - x1);
                    }

                    if( iNumInter == 4 && s == 0){
                        x1 = new Double(szEntrada1);
                        temp1 = new Double(szEntrada2);
                        y1 = new Double(szValor); //Valor
                    }
                    else if( iNumInter == 4 &&  s == 1){
                        x2 = new Double(szEntrada1);
                        temp2 = new Double(szEntrada2);
                        y2 = new Double(szValor);
                        // Rows 0 and 1 share the lower second input, so this interpolates along
                        // the first input only.
                        dTempCorrec1 = y1 + (y2 - y1) * (dFirstValue - x1)/(x2 - x1);
                    }
                    if( iNumInter == 4 && s == 2){
                        x1 = new Double(szEntrada1);
                        temp2 = new Double(szEntrada2);
                        y1 = new Double(szValor);
                    }
                    else if( iNumInter == 4 && s == 3){
                        x2 = new Double(szEntrada1);
                        temp2 = new Double(szEntrada2);
                        y2 = new Double(szValor);
                        dTempCorrec2 = y1 + (y2 - y1) * (dFirstValue - x1)/(x2 - x1);
                        // Blends the two first-input results across the second input, using temp1
                        // from row 0 and temp2 as the bounds. Example: 10 at 20 and 30 at 40 with
                        // dSecondValue 25 give 15.
                        dValueCorrec = dTempCorrec1 + (dTempCorrec2 - dTempCorrec1) * (dSecondValue - temp1)/(temp2 - temp1);
                    }
                }

            }

            return dValueCorrec;

        } catch (SQLException se) {
            cenL.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + se.toString() + "]");
            // The bundle must be a CenShpResourceBundle for this cast. SQL errors are logged with
            // a timestamp and rethrown as business error -100.
            throw new BusinessRuleException(-100L, ((CenShpResourceBundle) icoResourceBundle).getString("ErrorWhileOperatingDatabase"), se.toString());
        }

    }


    /**
     * Obtiene un valor de correccion de las tablas de correlacion de un tanque,
     * interpolando cuando no hay una coincidencia exacta.
     * 
     * */
    public static double correctionValueTank( CenRqHeaderData cenHData, ResourceBundle icoResourceBundle,
            long lLoadId, long lIdTank, double dFirstValue, int iType )
            throws BusinessRuleException
    {
        CenshpCorrelacion correlacionData = null;
        CenshpTanque tanqueData  = null;
        Vector vListData = new Vector();
        ArrayList aListInter = null;
        Log cenL                                = null;
        double dValueCorrec                     = 0.0;
        double x1                               = 0.0;
        double x2                               = 0.0;
        double y1                               = 0.0;
        double y2                               = 0.0;
        int iNumData                            = 0;
        int iNumInter                           = 0;
        long lIdCorrelacion                     = 0;

        String szQuery                          = "";
        String szEntrada1                       = "";
        String szValor                          = "";



        cenL = Log.getInstance();
        try
        {

            tanqueData = CenshpTanque.read(cenHData.getConn(), lIdTank);

            //Tabla nivel vol-mm
            if(iType == 1 && !tanqueData.isNullTNivelVolMm()){
                vListData = CenshpCorrelacion.search(cenHData.getConn(), "ID_CORRELACION = "+ tanqueData.getTNivelVolMm()+" AND DATO_ENTRADA1 = "+ dFirstValue +"",null);
            }


            //Tabla self-sup
            if(iType == 3 && !tanqueData.isNullTSelfSup()){
                vListData = CenshpCorrelacion.search(cenHData.getConn(), "ID_CORRELACION = "+ tanqueData.getTSelfSup()+" AND DATO_ENTRADA1 = "+ dFirstValue +"",null);
                // Only the self-sup and vol-cm branches record their table id, so the
                // interpolation below searches one of those. Any other iType leaves the list empty
                // and the id at 0.
                lIdCorrelacion = tanqueData.getTSelfSup();
            }

            //Si no se ecnontro la informacion buscar en la tabla de nivel vol-cm
            if(vListData.size() == 0 && iType == 1  && !tanqueData.isNullTNivelVolCm()){
                // For type 1, the vol-cm table is searched only when the vol-mm table gave no
                // exact row.
                vListData = CenshpCorrelacion.search(cenHData.getConn(), "ID_CORRELACION = "+ tanqueData.getTNivelVolCm()+" AND DATO_ENTRADA1 = "+ dFirstValue +"",null);
                lIdCorrelacion = tanqueData.getTNivelVolCm();
            }

            iNumData = vListData.size();


            // Si se encontro informacion.
            if (iNumData != 0) {
                // When several rows match exactly, the last one wins. Tank values are used
                // unscaled.
                for (int i = 0; i < iNumData; i++) {
                    correlacionData = (CenshpCorrelacion) vListData.elementAt(i);
                    dValueCorrec = correlacionData.getValor();
                }
            }else{
                // Obtenemos un valor intermedio

                szQuery = "select e.dato_entrada1, e.valor from " +
                        "(select max(dato_entrada1) as minEntrada1 from censhp_correlacion where id_correlacion = "+ lIdCorrelacion +" and dato_entrada1 <= " + dFirstValue + ") a, " +
                        "(select min(dato_entrada1) as maxEntrada1 from censhp_correlacion where id_correlacion = "+ lIdCorrelacion +" and dato_entrada1 >= " + dFirstValue + ") b, " +
                        "censhp_correlacion e " +
                        "where e.id_correlacion = "+ lIdCorrelacion +" " +
                        "and e.dato_entrada1 in (a.minEntrada1, b.maxEntrada1) order by 1" ;

                aListInter = DynamicQueryObject.executeTempSentence(cenHData.getConn(),szQuery,false);

                iNumInter = aListInter.size();

                for( int s = 0; s<iNumInter ; s++ )
                {

                    RegOutBD reg = (RegOutBD)aListInter.get(s);
                    szEntrada1 = reg.getString();
                    szValor = reg.getString();

                    // One row means the bracket collapsed to a single input, so its value is used
                    // as is. No rows leaves 0.0.
                    if(iNumInter == 1)
                        dValueCorrec = new Double(szValor);

                    if( iNumInter == 2 && s == 0){
                        x1 = new Double(szEntrada1);
                        y1 = new Double(szValor);
                    }
                    else if( iNumInter == 2 && s == 1){
                        x2 = new Double(szEntrada1);
                        y2 = new Double(szValor);
                        // Linear interpolation. Example: (100,50) and (200,90) with input 150 give
                        // 70.
                        dValueCorrec = y1 + (y2 - y1) * (dFirstValue - x1)/(x2 - x1);
                    }

                }

            }
            return  dValueCorrec;

        } catch (SQLException se) {
            cenL.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + se.toString() + "]");
            throw new BusinessRuleException(-100L, ((CenShpResourceBundle) icoResourceBundle).getString("ErrorWhileOperatingDatabase"), se.toString());
        }

    }
    
}
