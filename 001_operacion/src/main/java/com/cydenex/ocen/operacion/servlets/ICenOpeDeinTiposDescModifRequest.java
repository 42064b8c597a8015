/*
 * Declares a request as a tree of ExchangeStructure templates, with typed getters that read values
 * back from it. The request class holds one NodoDatos. NodoDatos holds five scalars and two
 * groups: AgrAcciones, which holds repeated Accion entries, and AgrTarjetas, which holds repeated
 * RegAgrTarjetas entries, each of which holds repeated Tarjeta entries. Every structure registers
 * its variables and child structures in its protected constructor and records the index where each
 * batch starts. Getters read by that start index plus a fixed offset, so array order and getter
 * offsets must stay in step.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeinTiposDescModifRequest extends Request, IValidable {    



    /**
     * The nested request class below has a method with this same signature that reads instance 0
     * of its single child structure; a failed read surfaces as InvalidRequest.
     */
    public NodoDatos getNodoDatos()  throws InvalidRequest;
    

    
    
//
// Estructuras de acceso custom
//
    
    
    public static class NodoDatos 
                       extends ExchangeStructure {



        /**
         * The super call receives bMandatory before bRepeatable, the reverse of this constructor's
         * own parameter order, so callers must pass repeatable first here. Building this template
         * also builds the whole child tree, because each nested structure's public constructor
         * runs inside the initializer block.
         */
        protected NodoDatos (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            {
                // Simple definitions
                ExchangeVariable array_ExchangeVariables[] = {
                    new ExchangeVariable_Long("id_dein_tipos_desc","",true),
                    new ExchangeVariable_String("cod_act_fisico","",true),
                    new ExchangeVariable_String("cod_tipo_desc_usu",""),
                    new ExchangeVariable_String("des_tipo_descargo","",true),
                    new ExchangeVariable_Long("optimist_lock","",true),
                };
                // appendSimpleDefinitions returns the index of the first appended variable, and
                // the getters add offsets 0 to 4 in array order. For example, getDesTipoDescargo
                // reads offset 3, the fourth entry, des_tipo_descargo. Inserting or reordering
                // entries shifts every later offset.
                nInitialSimpleDefinition = appendSimpleDefinitions(array_ExchangeVariables);
                // Complex definitions
                ExchangeStructure array_ExchangeStructures[] = {
                    new AgrAcciones(),
                    new AgrTarjetas(),
                };
                // Children are stored in array order: AgrAcciones at complex offset 0 and
                // AgrTarjetas at offset 1, which is what getAgrAcciones and getAgrTarjetas rely
                // on.
                nInitialComplexDefinition = appendComplexDefinitions(array_ExchangeStructures);
            }
        }



        /**
         * The root template is named nodoDatos and is neither repeatable nor mandatory. The
         * arranger is attached only after this(...) has appended every definition, the same order
         * each structure in this file follows.
         */
        public NodoDatos () {
            this("nodoDatos", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }



        /**
         * Reads only instance 0 of the AgrAcciones child, which is built non-repeatable; an
         * InvalidRequest from the read propagates to the caller.
         */
        public AgrAcciones getAgrAcciones () throws InvalidRequest {
            AgrAcciones o = (AgrAcciones)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
            return o;
        }
        
        
        
        /**
         * Reads complex offset 1, so it depends on AgrTarjetas staying second in the constructor's
         * structure array.
         */
        public AgrTarjetas getAgrTarjetas () throws InvalidRequest {
            AgrTarjetas o = (AgrTarjetas)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
            return o;
        }
        
        
        
        public long getIdDeinTiposDesc()
                       throws InvalidRequest {
           // Reads with true as the second argument and unboxes with longValue(), so a null from
           // readFieldValue would raise NullPointerException instead of returning. The cast to
           // Long matches the ExchangeVariable_Long declared at offset 0.
           return ((Long)
                   readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)
                 )
                       .longValue();
        }



        public String getCodActFisico()
                       throws InvalidRequest {
           // String fields are read with false and only cast, so whatever readFieldValue yields,
           // null included, reaches the caller.
           return (String)
                       readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
        }



        /**
         * Offset 2, cod_tipo_desc_usu, is the only NodoDatos scalar created without a third
         * argument.
         */
        public String getCodTipoDescUsu()
                       throws InvalidRequest {
           return (String)
                       readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
        }



        public String getDesTipoDescargo()
                       throws InvalidRequest {
           return (String)
                       readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false);
        }

        
        
        /**
         * Same unboxing as getIdDeinTiposDesc, applied to offset 4, the optimist_lock entry.
         */
        public long getOptimistLock()
                       throws InvalidRequest {
           return ((Long)
                   readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],true)
                 )
                       .longValue();
        }
        
        
        
        
        
        /**
         * Groups the Accion entries under one id_agr_acc scalar. Its private nInitialField and
         * nInitialComplexDefinition belong to this class alone, so its offsets are independent of
         * NodoDatos.
         */
        public static class AgrAcciones 
                       extends ExchangeStructure {



            protected AgrAcciones (String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                {
                    // Simple definitions
                    ExchangeVariable array_ExchangeVariables[] = {
                        new ExchangeVariable_Long("id_agr_acc",""),
                    };
                    // Unlike NodoDatos, nested structures register scalars through appendFields,
                    // so their getters must index the fields array, not simpleDefinitions.
                    nInitialField = appendFields(array_ExchangeVariables);
                    // Complex definitions
                    ExchangeStructure array_ExchangeStructures[] = {
                        new Accion(),
                    };
                    nInitialComplexDefinition = appendComplexDefinitions(array_ExchangeStructures);
                }
            }



            public AgrAcciones () {
                this("agr_acciones", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }



            /**
             * Returns the boxed Long as read, with no unboxing, so a null from readFieldValue
             * passes to the caller without an exception.
             */
            public Long getIdAgrAcc()
                           throws InvalidRequest {
                Long code=(Long)readFieldValue(fields[nInitialField + 0],false);
                return code;
            }



            /**
             * Reads the same complex offset 0 as getAccion, so callers can loop getAccion over
             * indexes from 0 up to, but not including, this count.
             */
            public int getAccionCount() throws InvalidRequest{
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }
       


            /**
             * The index selects one of the repeated Accion instances within this AgrAcciones
             * group.
             */
            public Accion getAccion (int nIndex) throws InvalidRequest {
                Accion o = (Accion)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
                return o;
            }
            
            
                        
            /**
             * One Accion entry with five Long scalars and one String scalar and no child
             * structures, so it never calls appendComplexDefinitions.
             */
            public static class Accion 
                           extends ExchangeStructure {



                protected Accion (String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    {
                        // Simple definitions
                        ExchangeVariable array_ExchangeVariables[] = {
                            new ExchangeVariable_Long("id_dein_agr_acc",""),
                            new ExchangeVariable_Long("id_accion",""),
                            new ExchangeVariable_String("cod_equipo_afectado",""),
                            new ExchangeVariable_Long("num_orden",""),
                            new ExchangeVariable_Long("optimist_lock",""),
                            new ExchangeVariable_Long("delete",""),
                        };
                        // Offsets from this start index: 0 id_dein_agr_acc, 1 id_accion, 2
                        // cod_equipo_afectado, 3 num_orden, 4 optimist_lock, 5 delete. For
                        // example, getDelete reads nInitialField + 5.
                        nInitialField = appendFields(array_ExchangeVariables);
                    }
                }



                public Accion () {
                    // Passes repeatable true and mandatory true to the protected constructor.
                    this("accion", true, true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }



                public Long getIdDeinAgrAcc()
                               throws InvalidRequest {
                    Long code=(Long)readFieldValue(fields[nInitialField + 0],false);
                    return code;
                }

                
                
                public Long getIdAccion()
                               throws InvalidRequest {
                    Long code=(Long)readFieldValue(fields[nInitialField + 1],false);
                    return code;
                }

                
                
                /**
                 * Offset 2 is the only String in Accion, so this getter casts to String while its
                 * siblings cast to Long.
                 */
                public String getCodEquipoAfectado()
                               throws InvalidRequest {
                    String string=(String)readFieldValue(fields[nInitialField + 2],false);
                    return string;
                }

                
                
                public Long getNumOrden()
                               throws InvalidRequest {
                    Long code=(Long)readFieldValue(fields[nInitialField + 3],false);
                    return code;
                }

                
                
                public Long getOptimistLock()
                               throws InvalidRequest {
                    Long code=(Long)readFieldValue(fields[nInitialField + 4],false);
                    return code;
                }

                
                
                public Long getDelete()
                               throws InvalidRequest {
                    Long code=(Long)readFieldValue(fields[nInitialField + 5],false);
                    return code;
                }

                // Simple
                private int                  nInitialField;
            }
            

            // Simple
            private int                  nInitialField;
            // Complex
            private int                  nInitialComplexDefinition;
            
        }
        


        /**
         * Groups the RegAgrTarjetas entries under one id_agr_tarj scalar. Each RegAgrTarjetas in
         * turn nests a repeatable Tarjeta, so Tarjeta sits three levels below NodoDatos.
         */
        public static class AgrTarjetas 
                       extends ExchangeStructure {



            protected AgrTarjetas (String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                {
                    // Simple definitions
                    ExchangeVariable array_ExchangeVariables[] = {
                        new ExchangeVariable_Long("id_agr_tarj",""),
                    };
                    nInitialField = appendFields(array_ExchangeVariables);
                    // Complex definitions
                    ExchangeStructure array_ExchangeStructures[] = {
                        new RegAgrTarjetas(),
                    };
                    nInitialComplexDefinition = appendComplexDefinitions(array_ExchangeStructures);
                }
            }



            public AgrTarjetas () {
                this("agr_tarjetas", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }



            public Long getIdAgrTarj()
                           throws InvalidRequest {
                Long code=(Long)readFieldValue(fields[nInitialField + 0],false);
                return code;
            }

            
                        
            /**
             * Each counted RegAgrTarjetas carries its own Tarjeta list, reached as
             * getRegAgrTarjetas(nIdx).getTarjetaCount().
             */
            public int getRegAgrTarjetasCount() throws InvalidRequest{
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }


            
            public RegAgrTarjetas getRegAgrTarjetas(int nIdx) throws InvalidRequest {
                RegAgrTarjetas o = (RegAgrTarjetas)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIdx);
                return o;
            }
            
            
            
            public static class RegAgrTarjetas 
                           extends ExchangeStructure {



                /**
                 * Five Long scalars at offsets 0 to 4, then one child, Tarjeta, at complex offset
                 * 0; both start indexes are kept in this class's own fields.
                 */
                protected RegAgrTarjetas (String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    {
                        // Simple definitions
                        ExchangeVariable array_ExchangeVariables[] = {
                            new ExchangeVariable_Long("id_dein_agr_tarj",""),
                            new ExchangeVariable_Long("id_tarjeta",""),
                            new ExchangeVariable_Long("num_orden",""),
                            new ExchangeVariable_Long("optimist_lock",""),
                            new ExchangeVariable_Long("delete","")
                        };
                        nInitialField = appendFields(array_ExchangeVariables);
                        // Complex definitions
                        ExchangeStructure array_ExchangeStructures[] = {
                            new Tarjeta(),
                        };
                        nInitialComplexDefinition = appendComplexDefinitions(array_ExchangeStructures);
                    }
                }



                /**
                 * Both flags are true, so the swapped argument order in the super call gives
                 * ExchangeStructure the same pair either way.
                 */
                public RegAgrTarjetas () {
                    this("reg_agr_tarjetas", true, true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }



                public Long getIdDeinAgrTarj()
                               throws InvalidRequest {
                    Long code=(Long)readFieldValue(fields[nInitialField + 0],false);
                    return code;
                }

                
                
                public Long getIdTarjeta()
                               throws InvalidRequest {
                    Long code=(Long)readFieldValue(fields[nInitialField + 1],false);
                    return code;
                }

                
                
                public Long getNumOrden()
                               throws InvalidRequest {
                    Long code=(Long)readFieldValue(fields[nInitialField + 2],false);
                    return code;
                }

                
                
                public Long getOptimistLock()
                               throws InvalidRequest {
                    Long code=(Long)readFieldValue(fields[nInitialField + 3],false);
                    return code;
                }

                
                
                public Long getDelete()
                               throws InvalidRequest {
                    Long code=(Long)readFieldValue(fields[nInitialField + 4],false);
                    return code;
                }
                
                
                
                /**
                 * Counts only the Tarjeta instances under this entry, not across all
                 * RegAgrTarjetas.
                 */
                public int getTarjetaCount() throws InvalidRequest{
                    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }



                /**
                 * Indexes restart at 0 within each RegAgrTarjetas entry, because the read goes
                 * through this entry's own complex definition.
                 */
                public Tarjeta getTarjeta (int nIndex) throws InvalidRequest {
                    Tarjeta o = (Tarjeta)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
                    return o;
                }
                
                
            
                /**
                 * A leaf structure of six String scalars with no children. Several of them are
                 * created with a third true argument, the same form NodoDatos uses for most of its
                 * scalars.
                 */
                public static class Tarjeta 
                               extends ExchangeStructure {



                    protected Tarjeta (String strName, boolean bRepeatable, boolean bMandatory) {
                        super(strName, bMandatory, bRepeatable);
                        {
                            // Simple definitions
                            ExchangeVariable array_ExchangeVariables[] = {
                                new ExchangeVariable_String("cod_nodo_asociado",""),
                                new ExchangeVariable_String("cod_pos_descargo","",true),
                                new ExchangeVariable_String("cod_pos_marcha","",true),
                                new ExchangeVariable_String("des_situacion",""),
                                new ExchangeVariable_String("cod_act_fisico","",true),
                                new ExchangeVariable_String("des_act_fisico","",true),
                            };
                            // Offsets: 0 cod_nodo_asociado, 1 cod_pos_descargo, 2 cod_pos_marcha,
                            // 3 des_situacion, 4 cod_act_fisico, 5 des_act_fisico. This
                            // cod_act_fisico is a separate field from the one on NodoDatos.
                            nInitialField = appendFields(array_ExchangeVariables);
                        }
                    }



                    /**
                     * Accion, RegAgrTarjetas and Tarjeta are the structures in this file built
                     * with repeatable and mandatory both true.
                     */
                    public Tarjeta () {
                        this("tarjeta", true, true);
                        writeArranger(new StructureArrangerNudeImpl(this));
                    }



                    public String getCodNodoAsociado()
                                   throws InvalidRequest {
                        String string=(String)readFieldValue(fields[nInitialField + 0],false);
                        return string;
                    }

                    
                    
                    public String getCodPosDescargo()
                                   throws InvalidRequest {
                        String string=(String)readFieldValue(fields[nInitialField + 1],false);
                        return string;
                    }

                    
                    
                    public String getCodPosMarcha()
                                   throws InvalidRequest {
                        String string=(String)readFieldValue(fields[nInitialField + 2],false);
                        return string;
                    }

                    
                    
                    public String getDesSituacion()
                                   throws InvalidRequest {
                        String string=(String)readFieldValue(fields[nInitialField + 3],false);
                        return string;
                    }

                    
                    
                    public String getCodActFisico()
                                   throws InvalidRequest {
                        String string=(String)readFieldValue(fields[nInitialField + 4],false);
                        return string;
                    }

                    
                    
                    public String getDesActFisico()
                                   throws InvalidRequest {
                        String string=(String)readFieldValue(fields[nInitialField + 5],false);
                        return string;
                    }
                    
                    

                    // Simple
                    private int                  nInitialField;
                    
                }
                

                // Simple
                private int                  nInitialField;
                // Complex
                private int                  nInitialComplexDefinition;
                
            }
            

            // Simple
            private int                  nInitialField;
            // Complex
            private int                  nInitialComplexDefinition;
            
        }
        


        
        // Simple
        private int                  nInitialSimpleDefinition;
        // Complex
        private int                  nInitialComplexDefinition;
        
    }
    
    
    
    
    
//////////////////////////////////////////////////////////////////////////////
////////// Clase Request
//////////////////////////////////////////////////////////////////////////////

             

    
        
     class __CenOpeDeinTiposDescModif__
             extends ExchangeStructure {
          // Complex
          private int                  nInitialComplexDefinition;
	



          /**
           * Member classes of an interface are implicitly public and static, so this request class
           * needs no enclosing instance. It registers a single NodoDatos child at complex offset
           * 0.
           */
          protected __CenOpeDeinTiposDescModif__ (String strName, boolean bRepeatable, boolean bMandatory)
          {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure array_ExchangeStructures[] = { new NodoDatos() };
              nInitialComplexDefinition = appendComplexDefinitions(array_ExchangeStructures);
          }

          public __CenOpeDeinTiposDescModif__ ()
          {
              this("CenOpeDeinTiposDescModif", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }

          
          
          public NodoDatos getNodoDatos () throws InvalidRequest
          {
              // Only instance 0 is read, because NodoDatos is built non-repeatable.
              NodoDatos o=(NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
              return o;
          }
          
          
       }        
	}
