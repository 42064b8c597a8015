/*
 * Builds the request tree for CenOpeSeCoInsert. The root holds one nodoDatos with three strings, a
 * long num_min_duracion and a repeating acciones list. Each accion has twelve scalar fields, two
 * single containers (formula1 and formula2) that each wrap a repeating formula list, and a
 * repeating dependencias list. At construction every structure records the base index where its
 * definitions were appended, and each getter reads that base plus a fixed offset, so the array
 * order in a constructor must match the offsets its getters use.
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

public interface ICenOpeSeCoInsertRequest 
	extends Request, IValidable 
{

	public NodoDatos getNodoDatos() throws InvalidRequest;
	
	public static class __CenOpeSeCoInsert__
		extends ExchangeStructure
	{
		protected __CenOpeSeCoInsert__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] myChilds=new ExchangeStructure[1];
			myChilds[0]=new NodoDatos();
			nInitialComplexDefinition=appendComplexDefinitions(myChilds);
		}
		public __CenOpeSeCoInsert__(){
			this("CenOpeSeCoInsert",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		/**
		 * The nodoDatos child is created with repeatable false, so this reads only instance 0.
		 */
		public NodoDatos getNodoDatos() throws InvalidRequest{
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		private int nInitialComplexDefinition;
	}
	
	public static class NodoDatos
		extends ExchangeStructure
	{
		protected NodoDatos(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] myFields=new ExchangeVariable[4];
			myFields[0]=new ExchangeVariable_String("des_nombre","",true);
			myFields[1]=new ExchangeVariable_String("cod_nodo_asociado","",true);
			myFields[2]=new ExchangeVariable_String("cod_tipo_secuencia","",true);
			// num_min_duracion is built without the third argument that the other three fields
			// get, and its getter returns a boxed Long instead of unboxing it.
			myFields[3]=new ExchangeVariable_Long("num_min_duracion","");
			nInitialSimpleDefinition=appendSimpleDefinitions(myFields);
			// Children are added to a separate complex-definition list with its own base, so the
			// simple offsets and the complex offsets each start at 0.
			ExchangeStructure[] myChilds=new ExchangeStructure[1];
			myChilds[0]=new Acciones();
			nInitialComplexDefinition=appendComplexDefinitions(myChilds);
		}
		public NodoDatos(){
			this("nodoDatos",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public String getDesNombre() throws InvalidRequest{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false));
		}
		public String getCodNodoAsociado() throws InvalidRequest{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false));
		}
		public String getCodTipoSecuencia() throws InvalidRequest{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false));
		}
		/**
		 * The value is cast to Long and not unboxed, so whatever readFieldValue returns, including
		 * null, reaches the caller unchanged.
		 */
		public Long getNumMinDuracion() throws InvalidRequest{
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false));
		}
		
			/**
			 * The count and the indexed getter are meant to be used together: valid nNth values
			 * run from 0 to getAccionesCount() minus 1, for example 0, 1 and 2 when three acciones
			 * were read.
			 */
			public int getAccionesCount() throws InvalidRequest{
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public Acciones getAcciones(int nNth) throws InvalidRequest{
				return (Acciones)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nNth);
			}
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
			
		/**
		 * Represents one entry of the acciones list. Its public constructor passes repeatable and
		 * mandatory as true, which is why the parent offers a count and an indexed getter rather
		 * than a single read.
		 */
		public static class Acciones
			extends ExchangeStructure
		{
			protected Acciones(String strName,boolean bRepeatable,boolean bMandatory){
				super(strName,bMandatory,bRepeatable);
				ExchangeVariable[] myFields=new ExchangeVariable[12];
				myFields[0]=new ExchangeVariable_String("cod_act_fisico","");
				myFields[1]=new ExchangeVariable_String("cod_tipo_accion","",true);
				myFields[2]=new ExchangeVariable_String("cod_tipo_generacion","",true);
				myFields[3]=new ExchangeVariable_String("des_comentario","");
				myFields[4]=new ExchangeVariable_Long("id_seco_accion","",true);
				myFields[5]=new ExchangeVariable_Long("ind_aparicion","",true);
				myFields[6]=new ExchangeVariable_Long("ind_aviso","",true);
				myFields[7]=new ExchangeVariable_Long("ind_relatorio","",true);
				myFields[8]=new ExchangeVariable_Long("num_min_duracion","");
				myFields[9]=new ExchangeVariable_Long("num_min_tdi","",true);
				myFields[10]=new ExchangeVariable_Long("num_min_tmdi","",true);
				myFields[11]=new ExchangeVariable_Long("num_orden","",true);
				// These scalars are added with appendFields and read back from fields, unlike
				// nodoDatos, which uses simpleDefinitions. A getter must index the same array its
				// definitions were appended to.
				nInitialField=appendFields(myFields);
				// The three children get complex offsets 0, 1 and 2, which are the offsets used by
				// getFormula1, getFormula2 and the two dependencias getters.
				ExchangeStructure[] myChilds=new ExchangeStructure[3];
				myChilds[0]=new Formula1();
				myChilds[1]=new Formula2();
				myChilds[2]=new Dependencias();
				nInitialComplexDefinition=appendComplexDefinitions(myChilds);
			}
			public Acciones(){
				// This passes true twice. After the protected constructor swaps the order, the
				// superclass receives mandatory true and repeatable true.
				this("acciones",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			public String getCodActFisico() throws InvalidRequest{
				return ((String)readFieldValue(fields[nInitialField+0],false));
			}
			public String getCodTipoAccion() throws InvalidRequest{
				return ((String)readFieldValue(fields[nInitialField+1],false));
			}
			public String getCodTipoGeneracion() throws InvalidRequest{
				return ((String)readFieldValue(fields[nInitialField+2],false));
			}
			public String getDesComentario() throws InvalidRequest{
				return ((String)readFieldValue(fields[nInitialField+3],false));
			}
			public long getIdSecoAccion() throws InvalidRequest{
				// Long fields whose definition got the third true argument are read with true and
				// unboxed to long. At offset 8, num_min_duracion is the only Long field here built
				// without that argument, and it keeps a boxed getter.
				return ((Long)readFieldValue(fields[nInitialField+4],true)).longValue();
			}
			public long getIndAparicion() throws InvalidRequest{
				return ((Long)readFieldValue(fields[nInitialField+5],true)).longValue();
			}
			public long getIndAviso() throws InvalidRequest{
				return ((Long)readFieldValue(fields[nInitialField+6],true)).longValue();
			}
			public long getIndRelatorio() throws InvalidRequest{
				return ((Long)readFieldValue(fields[nInitialField+7],true)).longValue();
			}
			public Long getNumMinDuracion() throws InvalidRequest{
				return ((Long)readFieldValue(fields[nInitialField+8],false));
			}
			public long getNumMinTdi() throws InvalidRequest{
				return ((Long)readFieldValue(fields[nInitialField+9],true)).longValue();
			}
			public long getNumMinTmdi() throws InvalidRequest{
				return ((Long)readFieldValue(fields[nInitialField+10],true)).longValue();
			}
			public long getNumOrden() throws InvalidRequest{
				return ((Long)readFieldValue(fields[nInitialField+11],true)).longValue();
			}
			
				/**
				 * formula1 and formula2 are single containers, so each is read at instance 0. The
				 * repeating part is the formula list inside each container.
				 */
				public Formula1 getFormula1() throws InvalidRequest{
					return (Formula1)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
				}
				public Formula2 getFormula2() throws InvalidRequest{
					return (Formula2)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
				}
				public int getDependenciasCount() throws InvalidRequest{
					return readFinalStructureForRead(nInitialComplexDefinition+2).readInstanceCount();
				}
				public Dependencias getDependencias(int nNth) throws InvalidRequest{
					return (Dependencias)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(nNth);
				}
				private int nInitialField;
				private int nInitialComplexDefinition;
				
			/**
			 * Wraps a repeating formula list under the name formula1. It has no scalar fields of
			 * its own, only this one child list.
			 */
			public static class Formula1
				extends ExchangeStructure
			{
				protected Formula1(String strName,boolean bRepeatable,boolean bMandatory){
					super(strName,bMandatory,bRepeatable);
					ExchangeStructure[] myChilds=new ExchangeStructure[1];
					myChilds[0]=new Formula();
					nInitialComplexDefinition=appendComplexDefinitions(myChilds);
				}
				public Formula1(){
					this("formula1",false,false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				/**
				 * Valid indexes for getFormula run from 0 to this count minus 1.
				 */
				public int getFormulaCount() throws InvalidRequest{
					return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
				}
				public Formula getFormula(int nNth) throws InvalidRequest{
					return (Formula)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nNth);
				}
				private int nInitialComplexDefinition;
				
				/**
				 * Represents one formula entry with five fields. des_sql and id_formula are built
				 * without the third argument and have getters that return a String and a boxed
				 * Long. id_parametro is unboxed.
				 */
				public static class Formula
					extends ExchangeStructure
				{
					protected Formula(String strName,boolean bRepeatable,boolean bMandatory){
						super(strName,bMandatory,bRepeatable);
						ExchangeVariable[] myFields=new ExchangeVariable[5];
						myFields[0]=new ExchangeVariable_String("cod_operador","",true);
						myFields[1]=new ExchangeVariable_String("des_operando","",true);
						myFields[2]=new ExchangeVariable_String("des_sql","");
						myFields[3]=new ExchangeVariable_Long("id_formula","");
						myFields[4]=new ExchangeVariable_Long("id_parametro","",true);
						nInitialField=appendFields(myFields);
					}
					public Formula(){
						this("formula",true,true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}
					public String getCodOperador() throws InvalidRequest{
						return ((String)readFieldValue(fields[nInitialField+0],false));
					}
					public String getDesOperando() throws InvalidRequest{
						return ((String)readFieldValue(fields[nInitialField+1],false));
					}
					public String getDesSql() throws InvalidRequest{
						return ((String)readFieldValue(fields[nInitialField+2],false));
					}
					public Long getIdFormula() throws InvalidRequest{
						return ((Long)readFieldValue(fields[nInitialField+3],false));
					}
					public long getIdParametro() throws InvalidRequest{
						// The value is unboxed with longValue(), so a null read would throw
						// NullPointerException.
						return ((Long)readFieldValue(fields[nInitialField+4],true)).longValue();
					}
					private int nInitialField;
				}
			}
				
			/**
			 * Has the same layout as formula1 under the name formula2, but with its own nested
			 * Formula class. A Formula1.Formula instance cannot be cast to this Formula even
			 * though the fields match, so getFormula casts to the class nested here.
			 */
			public static class Formula2
				extends ExchangeStructure
			{
				protected Formula2(String strName,boolean bRepeatable,boolean bMandatory){
					super(strName,bMandatory,bRepeatable);
					ExchangeStructure[] myChilds=new ExchangeStructure[1];
					myChilds[0]=new Formula();
					nInitialComplexDefinition=appendComplexDefinitions(myChilds);
				}
				public Formula2(){
					this("formula2",false,false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				public int getFormulaCount() throws InvalidRequest{
					return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
				}
				public Formula getFormula(int nNth) throws InvalidRequest{
					return (Formula)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nNth);
				}
				private int nInitialComplexDefinition;
				
				public static class Formula
					extends ExchangeStructure
				{
					protected Formula(String strName,boolean bRepeatable,boolean bMandatory){
						super(strName,bMandatory,bRepeatable);
						ExchangeVariable[] myFields=new ExchangeVariable[5];
						myFields[0]=new ExchangeVariable_String("cod_operador","",true);
						myFields[1]=new ExchangeVariable_String("des_operando","",true);
						myFields[2]=new ExchangeVariable_String("des_sql","");
						myFields[3]=new ExchangeVariable_Long("id_formula","");
						myFields[4]=new ExchangeVariable_Long("id_parametro","",true);
						nInitialField=appendFields(myFields);
					}
					public Formula(){
						this("formula",true,true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}
					public String getCodOperador() throws InvalidRequest{
						return ((String)readFieldValue(fields[nInitialField+0],false));
					}
					public String getDesOperando() throws InvalidRequest{
						return ((String)readFieldValue(fields[nInitialField+1],false));
					}
					public String getDesSql() throws InvalidRequest{
						return ((String)readFieldValue(fields[nInitialField+2],false));
					}
					public Long getIdFormula() throws InvalidRequest{
						return ((Long)readFieldValue(fields[nInitialField+3],false));
					}
					public long getIdParametro() throws InvalidRequest{
						return ((Long)readFieldValue(fields[nInitialField+4],true)).longValue();
					}
					private int nInitialField;
				}
			}
				
			/**
			 * Represents one entry of the dependencias list, holding a string and a long
			 * depende_de. Like acciones, it is created as repeatable and mandatory.
			 */
			public static class Dependencias
				extends ExchangeStructure
			{
				protected Dependencias(String strName,boolean bRepeatable,boolean bMandatory){
					super(strName,bMandatory,bRepeatable);
					ExchangeVariable[] myFields=new ExchangeVariable[2];
					myFields[0]=new ExchangeVariable_String("cod_tipo_modalidad","(man)(String",true);
					myFields[1]=new ExchangeVariable_Long("depende_de","",true);
					nInitialField=appendFields(myFields);
				}
				public Dependencias(){
					this("dependencias",true,true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				public String getCodTipoModalidad() throws InvalidRequest{
					return ((String)readFieldValue(fields[nInitialField+0],false));
				}
				public long getDependeDe() throws InvalidRequest{
					// Offset 1 matches depende_de in the constructor. As with the other long
					// getters, the value is read with true and then unboxed.
					return ((Long)readFieldValue(fields[nInitialField+1],true)).longValue();
				}
				private int nInitialField;
			}
		}
			
	}
	
}
