package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Contains the information set by the application sending the request and received by the application receiving it. <br>
 * It is used for the communication between both applications through the net.
 */
public interface ICenOpeCeiGraphDataRequest extends Request,IValidable {
	/**
	 * Gets the number of occurrences of the structure List
	 * @return number of accurrences of structure List
	 * @throws InvalidRequest
	 */
	public int getListCount()throws InvalidRequest;
	/**
	 * Gets the instance of the structure List
	 * This instance will be at position nPosition, the first position of the structure will be 0
	 * @param nPosition 
	 * @return instance of the structure List
	 * @throws InvalidRequest
	 */
	public List getList(int nPosition)throws InvalidRequest;
    /**
     * Gets the number of occurrences of the structure List2
     * @return number of accurrences of structure List2
     * @throws InvalidRequest
     */
	public int getList2Count()throws InvalidRequest;
	/**
	 * Gets the instance of the structure List2
	 * This instance will be at position nPosition, the first position of the structure will be 0
	 * @param nPosition 
	 * @return instance of the structure List2
	 * @throws InvalidRequest
	 */
	public List2 getList2(int nPosition)throws InvalidRequest;
	/**
	 * Gets the value of the field título de la imagen
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public String getTitle() throws InvalidRequest;
	/**
	 * Gets the value of the field etiqueta del eje X
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public String getXname() throws InvalidRequest;
	/**
	 * Gets the value of the field etiqueta del eje Y
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public String getYname() throws InvalidRequest;
	/**
	 * Gets the value of the field ancho de la imagen
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Long getSizeX() throws InvalidRequest;
	/**
	 * Gets the value of the field alto de la imagen
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Long getSizeY() throws InvalidRequest;
	/**
	 * Gets the value of the field 0->No mostrar grid, 1->Mostrar grid
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Integer getGrid() throws InvalidRequest;
	/**
	 * Gets the value of the field 0->No resalta puntos en las curvas, 1->Resalta puntos en las curvas
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Integer getPointsDrawn() throws InvalidRequest;
	/**
	 * Gets the value of the field Xformat (2->Fechas en formato YYYY-MM-DD HH:MM:SS. Será común si son 2 ejes Y)
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Integer getXformat() throws InvalidRequest;
	/**
	 * Gets the value of the field True -> existen datos para representar gráficas en función de otra magnitud en un nuevo eje Y
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public Boolean getDoubleAxis() throws InvalidRequest;
	/**
	 * Gets the value of the field etiqueta del eje Y secundario
	 * @return value of the field
	 * @throws InvalidRequest
	 */
	public String getYname2() throws InvalidRequest;
	/**
	 * An occurrence of this structure defines a line to be represented in the graphic
	 * 
	 */
	public class List extends ExchangeStructure {
		/**
		 * Base index returned by appendSimpleDefinitions; title is read at +0.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base index returned by appendComplexDefinitions; the nested Data list is read at +0.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Gets the number of occurrences of the structure Data
		 * @return number of accurrences of structure Data
		 * @throws InvalidRequest
		 */
		public int getDataCount()throws InvalidRequest{
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		/**
		 * Gets the instance of the structure Data
		 * This instance will be at position nPosition, the first position of the structure will be 0
		 * @param nPosition 
		 * @return instance of the structure Data
		 * @throws InvalidRequest
		 */
		public Data getData(int nPosition)throws InvalidRequest{
			// The cast targets List.Data, the class nested here. List2.Data is a separate type
			// with the same layout.
			return (Data)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nPosition);
		}
		/**
		 * Gets the value of the field título de la línea
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public String getTitle() throws InvalidRequest {
			// Offset +0 must match the position of "title" in aSimpleDef.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}
		protected List(String name,boolean isOptional,boolean isRepetitive){
			// isRepetitive goes before isOptional, the same swap as in the other structures.
			super(name,isRepetitive,isOptional);
			// The order of this array fixes the offsets the getters read, so title must stay
			// first.
			ExchangeVariable[] aSimpleDef={
				new ExchangeVariable_String("title","título de la línea",true),
			};
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDef);
			ExchangeStructure[] aCompDef={
			     new Data(),
			};
			// Simple and complex definitions have separate base indexes. Adding a field to
			// aSimpleDef does not shift the index of Data.
			nInitialComplexDefinition=appendComplexDefinitions(aCompDef);
		}
		/**
		 * Constructor
		 * Creates an empty structure List with no occurrence
		 */
		public List(){
			// Built as repetitive and not optional, so a request can carry several lines.
			this("list",true,true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		/**
		 * Every occurrence of this structure contains a point of the line in the graphic
		 * 
		 */
		public static class Data extends ExchangeStructure {
			private int nInitialSimpleDefinition;
			/**
			 * Gets the value of the field valueX <br>
			 * @return value of the field
			 * @throws InvalidRequest
			 */
			public String getValueX() throws InvalidRequest {
				// valueX is carried as a String while valueY is a Double. Offsets 0, 1 and 2
				// follow the order of aSimpleDef.
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
			}
			/**
			 * Gets the value of the field valueY <br>
			 * @return value of the field
			 * @throws InvalidRequest
			 */
			public Double getValueY() throws InvalidRequest {
				return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
			}
			/**
			 * Gets the value of the field discontinuousX <br>
			 * @return value of the field
			 * @throws InvalidRequest
			 */
			public Boolean getDiscontinuousX() throws InvalidRequest {
				return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
			}
			protected Data(String name,boolean isOptional,boolean isRepetitive){
				super(name,isRepetitive,isOptional);
				// discontinuousX is built without the trailing true argument that valueX and
				// valueY get.
				ExchangeVariable[] aSimpleDef={
					new ExchangeVariable_String("valueX","",true),
					new ExchangeVariable_Double("valueY","",true),
					new ExchangeVariable_Boolean("discontinuousX",""),
				};
				nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDef);
			}
			/**
			 * Constructor
			 * Creates an empty structure Data with no occurrence
			 */
			public Data(){
				// Repetitive, so one line holds any number of points.
				this("data",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		}
	}
	/**
	 * An occurrence of this structure defines a line to be represented in the graphic
	 * 
	 */
	public class List2 extends ExchangeStructure {
		/**
		 * Same layout as List, but registered in the root at complex offset +1 rather than +0.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		/**
		 * Gets the number of occurrences of the structure Data
		 * @return number of accurrences of structure Data
		 * @throws InvalidRequest
		 */
		public int getDataCount()throws InvalidRequest{
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		/**
		 * Gets the instance of the structure Data
		 * This instance will be at position nPosition, the first position of the structure will be 0
		 * @param nPosition 
		 * @return instance of the structure Data
		 * @throws InvalidRequest
		 */
		public Data getData(int nPosition)throws InvalidRequest{
			// The cast targets List2.Data, not List.Data.
			return (Data)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nPosition);
		}
		/**
		 * Gets the value of the field título de la línea
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public String getTitle() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}
		protected List2(String name,boolean isOptional,boolean isRepetitive){
			super(name,isRepetitive,isOptional);
			ExchangeVariable[] aSimpleDef={
				new ExchangeVariable_String("title","título de la línea",true),
			};
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDef);
			ExchangeStructure[] aCompDef={
			     new Data(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(aCompDef);
		}
		/**
		 * Constructor
		 * Creates an empty structure List2 with no occurrence
		 */
		public List2(){
			this("list2",true,true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		/**
		 * Every occurrence of this structure contains a point of the line in the graphic
		 * 
		 */
		public static class Data extends ExchangeStructure {
			private int nInitialSimpleDefinition;
			/**
			 * Gets the value of the field valueX <br>
			 * @return value of the field
			 * @throws InvalidRequest
			 */
			public String getValueX() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
			}
			/**
			 * Gets the value of the field valueY <br>
			 * @return value of the field
			 * @throws InvalidRequest
			 */
			public Double getValueY() throws InvalidRequest {
				return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
			}
			/**
			 * Gets the value of the field discontinuousX <br>
			 * @return value of the field
			 * @throws InvalidRequest
			 */
			public Boolean getDiscontinuousX() throws InvalidRequest {
				return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
			}
			protected Data(String name,boolean isOptional,boolean isRepetitive){
				super(name,isRepetitive,isOptional);
				ExchangeVariable[] aSimpleDef={
					new ExchangeVariable_String("valueX","",true),
					new ExchangeVariable_Double("valueY","",true),
					new ExchangeVariable_Boolean("discontinuousX",""),
				};
				nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDef);
			}
			/**
			 * Constructor
			 * Creates an empty structure Data with no occurrence
			 */
			public Data(){
				this("data",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		}
	}
	/**
	 * Root structure of the request: ten simple fields plus the List and List2 collections.
	 */
	public class __CenOpeCeiGraphData__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		/**
		 * Gets the number of occurrences of the structure List
		 * @return number of accurrences of structure List
		 * @throws InvalidRequest
		 */
		public int getListCount()throws InvalidRequest{
			// List is at complex offset +0, the first entry in aCompDef.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		/**
		 * Gets the instance of the structure List
		 * This instance will be at position nPosition, the first position of the structure will be 0
		 * @param nPosition 
		 * @return instance of the structure List
		 * @throws InvalidRequest
		 */
		public List getList(int nPosition)throws InvalidRequest{
			return (List)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nPosition);
		}
		/**
		 * Gets the number of occurrences of the structure List2
		 * @return number of accurrences of structure List2
		 * @throws InvalidRequest
		 */
		public int getList2Count()throws InvalidRequest{
			// List2 is at +1. Putting List2 before List in aCompDef would swap what getList and
			// getList2 return.
			return readFinalStructureForRead(nInitialComplexDefinition+1).readInstanceCount();
		}
		/**
		 * Gets the instance of the structure List2
		 * This instance will be at position nPosition, the first position of the structure will be 0
		 * @param nPosition 
		 * @return instance of the structure List2
		 * @throws InvalidRequest
		 */
		public List2 getList2(int nPosition)throws InvalidRequest{
			return (List2)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(nPosition);
		}
		/**
		 * Gets the value of the field título de la imagen <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public String getTitle() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}
		/**
		 * Gets the value of the field etiqueta del eje X <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public String getXname() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}
		/**
		 * Gets the value of the field etiqueta del eje Y <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public String getYname() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
		}
		/**
		 * Gets the value of the field ancho de la imagen <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Long getSizeX() throws InvalidRequest {
			// The cast must match the variable type at that offset: sizeX is built as
			// ExchangeVariable_Long, so it is read as Long.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);
		}
		/**
		 * Gets the value of the field alto de la imagen <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Long getSizeY() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],false);
		}
		/**
		 * Gets the value of the field 0->No mostrar grid, 1->Mostrar grid <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Integer getGrid() throws InvalidRequest {
			// grid is built as ExchangeVariable_Int and read back as Integer.
			return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5],false);
		}
		/**
		 * Gets the value of the field 0->No resalta puntos en las curvas, 1->Resalta puntos en las curvas <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Integer getPointsDrawn() throws InvalidRequest {
			return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6],false);
		}
		/**
		 * Gets the value of the field Xformat (2->Fechas en formato YYYY-MM-DD HH:MM:SS. Será común si son 2 ejes Y) <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Integer getXformat() throws InvalidRequest {
			return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7],false);
		}
		/**
		 * Gets the value of the field True -> existen datos para representar gráficas en función de otra magnitud en un nuevo eje Y <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public Boolean getDoubleAxis() throws InvalidRequest {
			return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8],false);
		}
		/**
		 * Gets the value of the field etiqueta del eje Y secundario <br>
		 * 
		 * @return value of the field
		 * @throws InvalidRequest
		 */
		public String getYname2() throws InvalidRequest {
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9],false);
		}
		protected __CenOpeCeiGraphData__(String name,boolean isOptional,boolean isRepetitive){
			super(name,isRepetitive,isOptional);
			// The getters read these by position: title +0, Xname +1, Yname +2, sizeX +3, sizeY
			// +4, grid +5, pointsDrawn +6, Xformat +7, doubleAxis +8, Yname2 +9. Inserting a field
			// shifts every later getter. Only the first three pass the trailing true argument.
			ExchangeVariable[] aSimpleDef={
				new ExchangeVariable_String("title","título de la imagen",true),
				new ExchangeVariable_String("Xname","etiqueta del eje X",true),
				new ExchangeVariable_String("Yname","etiqueta del eje Y",true),
				new ExchangeVariable_Long("sizeX","ancho de la imagen"),
				new ExchangeVariable_Long("sizeY","alto de la imagen"),
				new ExchangeVariable_Int("grid","0->No mostrar grid, 1->Mostrar grid"),
				new ExchangeVariable_Int("pointsDrawn","0->No resalta puntos en las curvas, 1->Resalta puntos en las curvas"),
				new ExchangeVariable_Int("Xformat",", 2->Fechas en formato YYYY-MM-DD HH:MM:SS. Será común si son 2 ejes Y"),
				new ExchangeVariable_Boolean("doubleAxis","True -> existen datos para representar gráficas en función de otra magnitud en un nuevo eje Y"),
				new ExchangeVariable_String("Yname2","etiqueta del eje Y secundario"),
			};
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDef);
			// This order sets List at +0 and List2 at +1.
			ExchangeStructure[] aCompDef={
			     new List(),
			     new List2(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(aCompDef);
		}
		/**
		 * Constructor
		 * Creates an empty structure CenOpeCeiGraphData with no occurrence
		 */
		public __CenOpeCeiGraphData__(){
			// The root is neither optional nor repetitive.
			this("CenOpeCeiGraphData",false,false);
			// The arranger is attached only after this(...) has appended both definition arrays.
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	}
}
