/*
 * Declares a graph-data request and the nested exchange structures that give it its shape: a root
 * structure with a title, axis labels, image size and periodicity, holding repeatable "list" lines
 * that each have a title and repeatable "data" points of a date and a double value. Each
 * structure's constructor registers its simple field definitions and nested structures with the
 * ExchangeStructure base, and stores the base index that each append returns. Every getter then
 * reads the definition at that stored index plus a fixed offset. Those offsets must therefore
 * follow the order of the definition arrays in the constructors.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeGraphDataRequest
  extends Request, IValidable 
{

  public int getListCount()
    throws InvalidRequest;
  public List getList( int n )
    throws InvalidRequest;
  public String getTitle()
    throws InvalidRequest;
  public String getXname()
    throws InvalidRequest;
  public String getYname()
    throws InvalidRequest;
  public Long getSizeX()
    throws InvalidRequest;
  public Long getSizeY()
    throws InvalidRequest;
  public String getPerioricity()
    throws InvalidRequest;



  /**
   * The root structure is named "CenOpeGraphData", and its getters supply the values that the
   * interface methods declare.
   */
  public static class __CenOpeGraphData__ extends ExchangeStructure 
  {
    /**
     * This holds the base index of this structure's six simple definitions, and the getters add
     * offsets 0 to 5 to it.
     */
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;


    protected __CenOpeGraphData__( 
        String strName,
        boolean bRepeatable,
        boolean bMandatory) 
    {
      super( strName, bMandatory, bRepeatable );



      // Array order fixes the getter offsets: title 0, Xname 1, Yname 2, sizeX 3, sizeY 4,
      // perioricity 5. Inserting or reordering an entry means shifting every later getter's
      // offset.
      final ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_String( "title", "t\u00edtulo de la imagen", true ),
        new ExchangeVariable_String( "Xname", "etiqueta del eje X", true ),
        new ExchangeVariable_String( "Yname", "etiquera del eje Y", true ),
        new ExchangeVariable_Long( "sizeX", "ancho de la imagen" ),
        new ExchangeVariable_Long( "sizeY", "alto de la imagen" ),
        new ExchangeVariable_String("perioricity","(String> perioricidad: horas, semanas")
      };
      // The value returned here is kept as the base that each simple-field getter adds its offset
      // to.
      this.nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );

      // The only nested structure is the repeatable List, so it sits at complex offset 0.
      final ExchangeStructure[] complexDefinitions = {
        new List()
      };
      this.nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
    }


    public __CenOpeGraphData__() {
      this( "CenOpeGraphData", false, false );
      // Only the public no-arg constructor installs an arranger, so the protected constructor
      // alone leaves none set.
      writeArranger( new StructureArrangerNudeImpl( this ) );
    }





    public int getListCount()
      throws InvalidRequest 
    {
      // This counts how many List instances the request carries under the nested structure at
      // complex offset 0.
      return readFinalStructureForRead( this.nInitialComplexDefinition + 0 ).readInstanceCount();
    }

    public List getList( int n )
      throws InvalidRequest 
    {
      // The instance at position n is cast to List because List is the only structure registered
      // at this offset.
      return (List)readFinalStructureForRead( this.nInitialComplexDefinition + 0 ).readInstance( n );
    }

    public String getTitle()
      throws InvalidRequest 
    {
      // The cast to String matches the ExchangeVariable_String declared at offset 0.
      return (String)readFieldValue( simpleDefinitions[ this.nInitialSimpleDefinition + 0 ], false );
    }
    
    public String getXname()
      throws InvalidRequest 
    {
      return (String)readFieldValue( simpleDefinitions[ this.nInitialSimpleDefinition + 1 ], false );
    }
    
    public String getYname()
      throws InvalidRequest 
    {
      return (String)readFieldValue( simpleDefinitions[ this.nInitialSimpleDefinition + 2 ], false );
    }
    
    public Long getSizeX()
      throws InvalidRequest 
    {
      // The cast to Long matches the ExchangeVariable_Long declarations at offsets 3 and 4.
      return (Long)readFieldValue( simpleDefinitions[ this.nInitialSimpleDefinition + 3 ], false );
    }
    
    public Long getSizeY()
      throws InvalidRequest 
    {
      return (Long)readFieldValue( simpleDefinitions[ this.nInitialSimpleDefinition + 4 ], false );
    }
    
    public String getPerioricity()
      throws InvalidRequest 
    {
      return (String)readFieldValue( simpleDefinitions[ this.nInitialSimpleDefinition + 5 ], false );
    }

  } 

  /**
   * One graph line, which the no-arg constructor names "list" and passes as repeatable and
   * mandatory.
   */
  public static class List extends ExchangeStructure 
  {
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;


    protected List( 
        String strName,
        boolean bRepeatable,
        boolean bMandatory) 
    {
      super( strName, bMandatory, bRepeatable );



      // The title is the only simple field, so getTitle reads offset 0.
      final ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_String( "title", "t\u00edtulo de la l\u00ednea", true)   
      };
      this.nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );

      // Data points are the only nested structure, at complex offset 0, so getDataCount and
      // getData share the same lookup.
      final ExchangeStructure[] complexDefinitions = {
        new Data()
      };
      this.nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );



    }


    public List() {
      this( "list", true, true );
      writeArranger( new StructureArrangerNudeImpl( this ) );
    }





    public int getDataCount()
      throws InvalidRequest 
    {
      return readFinalStructureForRead( this.nInitialComplexDefinition + 0 ).readInstanceCount();
    }

    public Data getData( int n )
      throws InvalidRequest 
    {
      return (Data)readFinalStructureForRead( this.nInitialComplexDefinition + 0 ).readInstance( n );
    }
    public String getTitle()
        throws InvalidRequest 
      {
        return (String)readFieldValue( simpleDefinitions[ this.nInitialSimpleDefinition + 0 ], false );
      }
    



    /**
     * One point of a line, made only of simple fields, so it keeps just a simple-definition base
     * index.
     */
    public static class Data extends ExchangeStructure 
    {
      private int nInitialSimpleDefinition;


      protected Data( 
          String strName,
          boolean bRepeatable,
          boolean bMandatory) 
      {
        super( strName, bMandatory, bRepeatable );



        // The date is at offset 0 and the value at offset 1, and getDate and getValue depend on
        // this order.
        final ExchangeVariable[] simpleDefinitions = {
          new ExchangeVariable_DateTime( "date", "", true ),
          new ExchangeVariable_Double( "value", "", true)  

        };
        this.nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
      }


      public Data() {
        this( "data", true, true );
        writeArranger( new StructureArrangerNudeImpl( this ) );
      }









      public Date getDate()
        throws InvalidRequest 
      {
        // The cast to java.util.Date depends on the DateTime variable at offset 0.
        return (Date)readFieldValue( simpleDefinitions[ this.nInitialSimpleDefinition + 0 ], false );
      }
      public Double getValue()
          throws InvalidRequest 
        {
          // The cast to Double matches the ExchangeVariable_Double at offset 1.
          return (Double)readFieldValue( simpleDefinitions[ this.nInitialSimpleDefinition + 1 ], false );
        }
      

    } 
  } 
}
