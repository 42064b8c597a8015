/*
 * Describes a create-or-modify download request: one Download header, one DownloadBefore block,
 * one DownloadAfter block and a repeatable list of Tank entries. The root structure registers the
 * four children in order and keeps the offset returned for them. Its getters fetch a child by
 * offset plus position and read instance 0, except the tank getters, which count the repeated
 * instances and fetch one by index. Each child registers its own typed fields and reads them back
 * the same way. Each read is cast to Long, String or Double to match the variable declared at that
 * slot.
 */
package com.cydenex.ocen.shp.servlets;

public interface ICenBdiShpCreateModifyDownloadRequest extends isf.servlets.Request, isf.servlets.IValidable
{
        Download getDownload()
     throws isf.servlets.InvalidRequest;
        DownloadBefore getDownloadBefore()
     throws isf.servlets.InvalidRequest;
        DownloadAfter getDownloadAfter()
     throws isf.servlets.InvalidRequest;
        int getTankCount()
     throws isf.servlets.InvalidRequest;
        Tank getTank(int index)
     throws isf.servlets.InvalidRequest;

/**
 * Root structure named CenBdiShpCreateModifyDownload. It holds only child structures and no simple
 * values.
 */
public static class __CenBdiShpCreateModifyDownload__ extends isf.servlets.ExchangeStructure
{
   /**
    * Position where the four children were appended. The getters add 0 to 3 in the order of the
    * constructor array, so Tank, for example, is at nInitialComplexDefinition+3.
    */
   private int nInitialComplexDefinition;
    
   /**
    * The parameters arrive as name, repeatable, mandatory but are passed to the superclass as
    * name, mandatory, repeatable. Keep this in mind when calling it with unequal flags.
    */
   protected __CenBdiShpCreateModifyDownload__(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
   {
        super(strName,bMandatory,bRepeatable);

// Each entry is a new prototype instance. Reordering this array changes what every offset-based
// getter below returns, so the array and the getters must change together.
isf.servlets.ExchangeStructure[] complexDefinitions={
    new Download()
    ,
    new DownloadBefore()
    ,
    new DownloadAfter()
    ,
    new Tank()
    };

        nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
    }

    public __CenBdiShpCreateModifyDownload__()
    {
        this("CenBdiShpCreateModifyDownload",false,false);
        // The public constructor uses the fixed root name with both flags false, then installs a
        // StructureArrangerNudeImpl bound to this instance.
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public Download getDownload()
     throws isf.servlets.InvalidRequest
    {
        // Only instance 0 is read, because Download, DownloadBefore and DownloadAfter are all
        // built with repeatable false. The cast matches the prototype at offset 0.
        return (Download)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public DownloadBefore getDownloadBefore()
     throws isf.servlets.InvalidRequest
    {
        return (DownloadBefore)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
    }
    public DownloadAfter getDownloadAfter()
     throws isf.servlets.InvalidRequest
    {
        return (DownloadAfter)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
    }
    public int getTankCount()
     throws isf.servlets.InvalidRequest
    {
        // Tank is the only child built as repeatable. Callers loop from 0 to this count minus one
        // and pass each index to getTank.
        return readFinalStructureForRead(nInitialComplexDefinition+3).readInstanceCount();
    }
    public Tank getTank(int index)
     throws isf.servlets.InvalidRequest
    {
        // index should stay below getTankCount(). What happens outside that range is decided by
        // readInstance.
        return (Tank)readFinalStructureForRead(nInitialComplexDefinition+3).readInstance(index);
    }
}

/**
 * Header block of nine values, read back as Long or String by position under the name Download.
 */
public static class Download extends isf.servlets.ExchangeStructure
{
   /**
    * Offset returned by appendFields. The nine getters read nInitialField+0 through
    * nInitialField+8.
    */
   private int nInitialField;
    
   protected Download(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
   {
        super(strName,bMandatory,bRepeatable);

// Position k here is read by the getter that uses nInitialField+k. For example, puerto is entry 4
// and getPuerto reads it as a Long.
isf.servlets.ExchangeVariable[] fields={
    new isf.servlets.ExchangeVariable_Long("id_descarga","identificador de descarga")
    ,
    new isf.servlets.ExchangeVariable_Long("id_buque","identificador del buque")
    ,
    new isf.servlets.ExchangeVariable_String("cargo","N\u00famero de cargo")
    ,
    new isf.servlets.ExchangeVariable_String("pais","Pais")
    ,
    new isf.servlets.ExchangeVariable_Long("puerto","Puerto")
    ,
    new isf.servlets.ExchangeVariable_Long("optimist_lock","optimist descarga")
    ,
    new isf.servlets.ExchangeVariable_Long("id_gc_num_secuencia","ID del numero de secuencia")
    ,
    new isf.servlets.ExchangeVariable_Long("optimist_secuencia","optimist de la secuencia")
    ,
    new isf.servlets.ExchangeVariable_Long("id_gc_num_secuencia_ant","ID del numero de secuencia anterior")
    };

        nInitialField=appendFields(fields);
    }

    public Download()
    {
        this("Download",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public java.lang.Long getIdDescarga()
     throws isf.servlets.InvalidRequest
    {
        // The cast must match the ExchangeVariable type at that slot. A non-null value of another
        // type would fail the cast with a ClassCastException at runtime.
        return (java.lang.Long)readFieldValue(fields[nInitialField+0],false);
    }
    public java.lang.Long getIdBuque()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(fields[nInitialField+1],false);
    }
    public java.lang.String getCargo()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(fields[nInitialField+2],false);
    }
    public java.lang.String getPais()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(fields[nInitialField+3],false);
    }
    public java.lang.Long getPuerto()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(fields[nInitialField+4],false);
    }
    public java.lang.Long getOptimistLock()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(fields[nInitialField+5],false);
    }
    public java.lang.Long getIdGcNumSecuencia()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(fields[nInitialField+6],false);
    }
    public java.lang.Long getOptimistSecuencia()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(fields[nInitialField+7],false);
    }
    public java.lang.Long getIdGcNumSecuenciaAnt()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(fields[nInitialField+8],false);
    }
}

/**
 * Readings block exchanged under the name Download_Before, with eight values read as String,
 * Double or Long.
 */
public static class DownloadBefore extends isf.servlets.ExchangeStructure
{
   private int nInitialField;
    
   protected DownloadBefore(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
   {
        super(strName,bMandatory,bRepeatable);

// date_before and inicio_plancha, at slots 1 and 7, are carried as String rather than as a date
// type. Any parsing of them is left to the caller.
isf.servlets.ExchangeVariable[] fields={
    new isf.servlets.ExchangeVariable_String("flag_ad","Flag de datos de Antes o Despues")
    ,
    new isf.servlets.ExchangeVariable_String("date_before","Fecha de Inicio")
    ,
    new isf.servlets.ExchangeVariable_Double("consumo","consumo descarga")
    ,
    new isf.servlets.ExchangeVariable_Double("vapor","Temperatura Vapor")
    ,
    new isf.servlets.ExchangeVariable_Double("liquido","Temperatura Liquido")
    ,
    new isf.servlets.ExchangeVariable_Double("presion","Presi\u00f3n Vapor")
    ,
    new isf.servlets.ExchangeVariable_Long("optimist_lock","optimist descarga before")
    ,
    new isf.servlets.ExchangeVariable_String("inicio_plancha","Inicio Tiempo de Plancha")
    };

        nInitialField=appendFields(fields);
    }

    public DownloadBefore()
    {
        // The registered name, Download_Before, has an underscore the class name lacks. Both flags
        // are false, so this block is not repeatable.
        this("Download_Before",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public java.lang.String getFlagAd()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(fields[nInitialField+0],false);
    }
    public java.lang.String getDateBefore()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(fields[nInitialField+1],false);
    }
    public java.lang.Double getConsumo()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Double)readFieldValue(fields[nInitialField+2],false);
    }
    public java.lang.Double getVapor()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Double)readFieldValue(fields[nInitialField+3],false);
    }
    public java.lang.Double getLiquido()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Double)readFieldValue(fields[nInitialField+4],false);
    }
    public java.lang.Double getPresion()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Double)readFieldValue(fields[nInitialField+5],false);
    }
    public java.lang.Long getOptimistLock()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(fields[nInitialField+6],false);
    }
    public java.lang.String getInicioPlancha()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(fields[nInitialField+7],false);
    }
}

/**
 * Same layout as DownloadBefore, with date_after and fin_plancha at slots 1 and 7, exchanged under
 * the name Download_After. Getters with matching names read the same positions in both classes.
 */
public static class DownloadAfter extends isf.servlets.ExchangeStructure
{
   private int nInitialField;
    
   protected DownloadAfter(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
   {
        super(strName,bMandatory,bRepeatable);

isf.servlets.ExchangeVariable[] fields={
    new isf.servlets.ExchangeVariable_String("flag_ad","Flag de datos de Antes o Despues")
    ,
    new isf.servlets.ExchangeVariable_String("date_after","Fecha de Inicio")
    ,
    new isf.servlets.ExchangeVariable_Double("consumo","consumo descarga")
    ,
    new isf.servlets.ExchangeVariable_Double("vapor","Temperatura Vapor")
    ,
    new isf.servlets.ExchangeVariable_Double("liquido","Temperatura Liquido")
    ,
    new isf.servlets.ExchangeVariable_Double("presion","Presi\u00f3n Vapor")
    ,
    new isf.servlets.ExchangeVariable_Long("optimist_lock","optimist descarga after")
    ,
    new isf.servlets.ExchangeVariable_String("fin_plancha","Fin Tiempo de Plancha")
    };

        nInitialField=appendFields(fields);
    }

    public DownloadAfter()
    {
        this("Download_After",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public java.lang.String getFlagAd()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(fields[nInitialField+0],false);
    }
    public java.lang.String getDateAfter()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(fields[nInitialField+1],false);
    }
    public java.lang.Double getConsumo()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Double)readFieldValue(fields[nInitialField+2],false);
    }
    public java.lang.Double getVapor()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Double)readFieldValue(fields[nInitialField+3],false);
    }
    public java.lang.Double getLiquido()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Double)readFieldValue(fields[nInitialField+4],false);
    }
    public java.lang.Double getPresion()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Double)readFieldValue(fields[nInitialField+5],false);
    }
    public java.lang.Long getOptimistLock()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(fields[nInitialField+6],false);
    }
    public java.lang.String getFinPlancha()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(fields[nInitialField+7],false);
    }
}

/**
 * One tank entry: a Long id, a String flag, a Double volume and a Long lock, at offsets 0 to 3.
 */
public static class Tank extends isf.servlets.ExchangeStructure
{
   private int nInitialField;
    
   protected Tank(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
   {
        super(strName,bMandatory,bRepeatable);

isf.servlets.ExchangeVariable[] fields={
    new isf.servlets.ExchangeVariable_Long("id_tank","identificador de tanque")
    ,
    new isf.servlets.ExchangeVariable_String("flag_ad","Flag de datos de Antes o Despues")
    ,
    new isf.servlets.ExchangeVariable_Double("volumen","volumen por tanque")
    ,
    new isf.servlets.ExchangeVariable_Long("optimist_lock","optimist del tanque")
    };

        nInitialField=appendFields(fields);
    }

    public Tank()
    {
        // Unlike the other children, Tank passes true for both repeatable and mandatory. That is
        // why the request exposes a count and an indexed getter for it.
        this("Tank",true,true);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public java.lang.Long getIdTank()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(fields[nInitialField+0],false);
    }
    public java.lang.String getFlagAd()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(fields[nInitialField+1],false);
    }
    public java.lang.Double getVolumen()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Double)readFieldValue(fields[nInitialField+2],false);
    }
    public java.lang.Long getOptimistLock()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(fields[nInitialField+3],false);
    }
}

}
