/*
 * Builds the result tree for the CenOpePdrSAGGAS reply. The root carries four scalar header values
 * (id_detail, cod_central, des_central and fecha) plus one regList, and the regList holds reg
 * entries with twelve fields each. The root appends its simple definitions before its complex one
 * and keeps a separate base index for each. Header setters go through updateSimpleStructure, while
 * the list setter goes through updateComplexStructure. Callers fill the Reg entries first, collect
 * them with addReg and attach the list through setRegList. Every member shown only writes values;
 * nothing here reads them back.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpePdrSAGGASResult extends Result, IValidable
{
    public void setRegList( RegList regList) throws InvalidResult;

    public void setIdDetail( Long id_detail) throws InvalidResult;

    public void setCodCentral( Long cod_central) throws InvalidResult;

    public void setDesCentral( String des_central) throws InvalidResult;

    public void setFecha( Date fecha) throws InvalidResult;

  
    static class __CenOpePdrSAGGAS__ extends ExchangeStructure 
    {
        /**
         * Base index of the four header variables. Setters use offsets 0 to 3, in the order
         * id_detail, cod_central, des_central, fecha.
         */
        private int nInitialSimpleDefinition;
    
        /**
         * Base index of the complex children. Offset 0 is the RegList.
         */
        private int nInitialComplexDefinition;
    
        protected __CenOpePdrSAGGAS__( String strName, boolean bRepeatable, boolean bMandatory)
        {
            // As in RegList and Reg, the flags reach the superclass as mandatory, then repeatable.
            super( strName, bMandatory, bRepeatable);
      
            ExchangeVariable psimpleDefinitions[] = new ExchangeVariable[]
            {
                new ExchangeVariable_Long( "id_detail", ""),
                new ExchangeVariable_Long( "cod_central", "", true),
                new ExchangeVariable_String( "des_central", "", true),
                new ExchangeVariable_Date( "fecha", "", true)
            };
            nInitialSimpleDefinition =  appendSimpleDefinitions( psimpleDefinitions);
      
            ExchangeStructure pcomplexDefinitions[] = new ExchangeStructure[]
            {
                new RegList()
            };
            // Each append returns its own base, so the simple and complex indices are independent
            // of each other.
            nInitialComplexDefinition = appendComplexDefinitions( pcomplexDefinitions);
        }

        public __CenOpePdrSAGGAS__()
        {
            this( "CenOpePdrSAGGAS", false, false);
            writeArranger( new StructureArrangerNudeImpl( this));
        }

        public void setRegList( RegList regList) throws InvalidResult
        {
            // Stores the list as the instance of complex child 0, then refreshes that same child.
            readFinalStructureForWrite( nInitialComplexDefinition + 0).writeOnlyInstance( regList);
            updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0]);
        }

        public void setIdDetail( Long id_detail) throws InvalidResult
        {
            // Header values live in simpleDefinitions and are refreshed with
            // updateSimpleStructure. Reg, in contrast, keeps its values in fields and uses
            // updateField.
            writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0], id_detail);
            updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0]);
        }

        public void setCodCentral( Long cod_central) throws InvalidResult
        {
            writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1], cod_central);
            updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1]);
        }

        public void setDesCentral( String des_central) throws InvalidResult
        {
            writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2], des_central);
            updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2]);
        }

        public void setFecha( Date fecha) throws InvalidResult
        {
            writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3], fecha);
            updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3]);
        }
    }


    public static class RegList extends ExchangeStructure 
    {
        private int nInitialComplexDefinition;
    
        protected RegList( String strName, boolean bRepeatable, boolean bMandatory)
        {
            super( strName, bMandatory, bRepeatable);
      
            ExchangeStructure pcomplexDefinitions[] = new ExchangeStructure[]
            {
                new Reg()
            };
            // Registers Reg as the single complex child. addReg and removeReg both address it at
            // offset 0.
            nInitialComplexDefinition =  appendComplexDefinitions( pcomplexDefinitions);
        }

        public RegList()
        {
            this( "regList", false, false);
            writeArranger( new StructureArrangerNudeImpl( this));
        }

        public void addReg( Reg reg) throws InvalidResult
        {
            // Adds one more reg instance under the list. Reg's constructor flags it as repeatable,
            // so several may be added.
            readFinalStructureForWrite( nInitialComplexDefinition + 0).addInstance( reg);
            updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0]);
        }

        public void removeReg( int nIndex) throws InvalidResult
        {
            // The index is passed on unchecked to removeInstance.
            readFinalStructureForWrite( nInitialComplexDefinition + 0).removeInstance( nIndex);
            updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0]);
        }



        public static class Reg extends ExchangeStructure 
        {
            /**
             * Base index of twelve fields. Offsets 0 to 2 describe the magnitude, 3 to 5 are the
             * dia, mes and anio strings, 6 to 8 the id_medida Longs and 9 to 11 the result Longs.
             * Each group of three lines up as day, month, year.
             */
            private int nInitialField;
      
            protected Reg( String strName, boolean bRepeatable, boolean bMandatory)
            {
                super( strName, bMandatory, bRepeatable);
        
                ExchangeVariable pfields[] = new ExchangeVariable[]
                {
                    new ExchangeVariable_String( "sub_descripcion", "", true),
                    new ExchangeVariable_String( "sub_unidad", ""),
                    new ExchangeVariable_Long( "cod_magnitud", ""),
                    new ExchangeVariable_String( "dia", ""),
                    new ExchangeVariable_String( "mes", ""),
                    new ExchangeVariable_String( "anio", ""), 
                    new ExchangeVariable_Long("id_medida_dia", ""),
                    new ExchangeVariable_Long("id_medida_mes", ""),
                    new ExchangeVariable_Long("id_medida_anio", ""), 
                    new ExchangeVariable_Long("result_dia", ""),
                    new ExchangeVariable_Long("result_mes", ""),
                    new ExchangeVariable_Long("result_anio", "")
                };
                nInitialField =  appendFields( pfields);
            }

            public Reg()
            {
                // By this constructor's parameter names, a reg is repeatable and is mandatory.
                this( "reg", true, true);
                writeArranger( new StructureArrangerNudeImpl( this));
            }

            public void setSubDescripcion( String sub_descripcion) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 0], sub_descripcion);
                updateField( fields[ nInitialField + 0]);
            }

            public void setSubUnidad( String sub_unidad) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 1], sub_unidad);
                updateField( fields[ nInitialField + 1]);
            }

            public void setCodMagnitud( long cod_magnitud) throws InvalidResult
            {
                // The primitive long is boxed before writing, so null cannot be written here.
                writeFieldValueObj( fields[ nInitialField + 2], new Long( cod_magnitud));
                updateField( fields[ nInitialField + 2]);
            }

            public void setDia( String dia) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 3], dia);
                updateField( fields[ nInitialField + 3]);
            }

            public void setMes( String mes) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 4], mes);
                updateField( fields[ nInitialField + 4]);
            }

            public void setAnio( String anio) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 5], anio);
                updateField( fields[ nInitialField + 5]);
            }
            /**
             * Day, month and year ids sit three apart from their labels: id_medida_dia at offset 6
             * pairs with dia at 3 and with result_dia at 9.
             */
            public void setIdMedidaDia( long id_medida_dia) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 6], new Long( id_medida_dia));
                updateField( fields[ nInitialField + 6]);
            }
            public void setIdMedidaMes( long id_medida_mes) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 7], new Long( id_medida_mes));
                updateField( fields[ nInitialField + 7]);
            }
            public void setIdMedidaAnio( long id_medida_anio) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 8], new Long( id_medida_anio));
                updateField( fields[ nInitialField + 8]);
            }
            /**
             * All three result setters take a primitive long, so no result field can be written as
             * null through them.
             */
            public void setResultDia( long result_dia) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 9], new Long( result_dia));
                updateField( fields[ nInitialField + 9]);
            }
            public void setResultMes( long result_mes) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 10], new Long( result_mes));
                updateField( fields[ nInitialField + 10]);
            }
            public void setResultAnio( long result_anio) throws InvalidResult
            {
                writeFieldValueObj( fields[ nInitialField + 11], new Long( result_anio));
                updateField( fields[ nInitialField + 11]);
            }
        }
    }
}
